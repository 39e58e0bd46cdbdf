/*
 * Fragment that inflates its view binding, keeps it only while its view exists and attaches a
 * click listener to the second button.
 */
package com.belratec.travelerroute.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.belratec.travelerroute.databinding.FragmentSecondBinding

class SecondFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; binding force-unwraps it, so reading
     * binding outside that window throws.
     */
    private var _binding: FragmentSecondBinding? = null

    // This property is only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentSecondBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the view hierarchy be released while the fragment object
        // itself stays alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.secondButton.setOnClickListener { v: View -> }
    }
}
