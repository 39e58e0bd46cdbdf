/*
 * Keeps a list of fragment classes under integer keys and switches one container between them.
 * Only the chosen fragment is shown and allowed to reach RESUMED, while the other registered
 * fragments stay attached, hidden and capped at STARTED. add fills three parallel maps under the
 * same key. The show, hide and remove methods find the tag by key, look up the existing instance
 * through the FragmentManager, and build one transaction. That transaction is committed at once,
 * with commitNowAllowingStateLoss as the fallback. The class-based overloads turn a class into a
 * key whose registered class equals it.
 */
package com.belratec.travelerroute.util

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

class SwitchFragmentHelper(
        private val fragmentManager: FragmentManager?,
        private val containerId: Int) {

    /**
     * Keys are handed out as the map size before insertion, so the registrations get keys 0, 1, 2
     * in order. The three maps share keys because they are filled and cleared together.
     */
    private val fragmentClasses: HashMap<Int, Class<out Fragment>> = HashMap()

    private val fragmentTags: HashMap<Int, String> = HashMap()

    private val fragmentArgs: HashMap<Int, Bundle?> = HashMap()

    /**
     * Set to the instance shown last, and cleared by hideFragment or removeFragment when they find
     * the tagged instance.
     */
    private var currentFragment: Fragment? = null

    /**
     * Only the show, hide and remove methods lock on this, so registration and removeAllFragments
     * run without it.
     */
    private val lock = Object()

    @JvmOverloads
    fun add(fragmentClass: Class<out Fragment>, args: Bundle? = null): SwitchFragmentHelper {
        fragmentClasses[fragmentClasses.size] = fragmentClass
        // The key goes on the end of the tag, so a class registered twice gets two separate
        // instances, for example "...MapFragment0" and "...MapFragment1".
        fragmentTags[fragmentTags.size] = "${fragmentClass.name}${fragmentTags.size}"
        fragmentArgs[fragmentArgs.size] = args

        return this
    }

    /**
     * Drops every registration and removes every fragment the manager holds, not just the ones
     * registered here.
     */
    fun removeAllFragments() {
        fragmentClasses.clear()
        fragmentTags.clear()
        fragmentArgs.clear()

        if (fragmentManager != null) {
            val fragments = fragmentManager.fragments

            if (fragments != null) {
                val transaction = fragmentManager.beginTransaction()

                for (fragment in fragments) {
                    transaction.remove(fragment)
                }

                // commitNow throws once the host state is saved. The fallback still applies the
                // change, but it is lost if that state is later restored.
                try {
                    transaction?.commitNow()
                } catch (e: Exception) {
                    try {
                        transaction?.commitNowAllowingStateLoss()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    fun getCurrentFragment(): Fragment? {
        return currentFragment
    }

    /**
     * A null key does nothing.
     */
    fun showFragment(key: Int?) {
        if (key != null) {
            synchronized(lock) {
                val fragmentTag = fragmentTags[key]
                val fragmentClass = fragmentClasses[key]
                val visibleFragment = fragmentManager?.run {
                    findFragmentByTag(fragmentTag)
                }

                if (fragmentManager != null) {
                    val transaction = fragmentManager.beginTransaction()

                    transaction?.apply {
                        val fragments = fragmentManager.fragments

                        // The tagged instance is shown and resumed. Any other fragment that is an
                        // instance of a registered class is hidden and held at STARTED. Fragments
                        // of other classes are left alone.
                        for (fragment in fragments) {
                            if (fragment == visibleFragment) {
                                currentFragment = fragment

                                show(fragment)
                                setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                            } else {
                                for (entry in fragmentClasses.entries) {
                                    if (entry.value.isInstance(fragment)) {
                                        hide(fragment)
                                        setMaxLifecycle(fragment, Lifecycle.State.STARTED)
                                    }
                                }
                            }
                        }

                        // A new instance is made only when the manager has no fragment with this
                        // tag yet, so later calls reuse it.
                        if (visibleFragment == null) {
                            val args = fragmentArgs[key]

                            // Use the Bundle constructor when arguments were registered, else the no-arg one
                            val fragmentInstance = if (args != null) {
                                // Reflection needs a public constructor taking a Bundle.
                                // getConstructor throws if there is none, and nothing here catches
                                // that.
                                fragmentClass?.getConstructor(Bundle::class.java)?.newInstance(args)
                            } else {
                                null
                            }

                            currentFragment = if (fragmentInstance != null) {
                                fragmentInstance
                            } else {
                                fragmentClass?.getConstructor()?.newInstance()
                            }

                            // If no instance could be made, the block is left before commit, so
                            // the hide steps queued above are dropped too.
                            add(containerId, currentFragment ?: return@synchronized, fragmentTag)
                        }

                        try {
                            commitNow()
                        } catch (e: Exception) {
                            try {
                                commitNowAllowingStateLoss()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing if the class was never registered. This also holds for the hide and remove
     * overloads below.
     */
    fun showFragment(fragmentClass: Class<out Fragment>) {
        fragmentClasses.filter {

            it.value == fragmentClass
        }.keys.firstOrNull()?.run {
            showFragment(this)
        }
    }

    /**
     * Hides and caps only the fragment under this key, without showing any other.
     */
    fun hideFragment(key: Int) {
        synchronized(lock) {
            val fragmentTag = fragmentTags[key]
            val visibleFragment = fragmentManager?.findFragmentByTag(fragmentTag)

            if (fragmentManager != null) {
                val transaction = fragmentManager.beginTransaction()

                transaction?.let { trans ->
                    val fragments = fragmentManager.fragments

                    for (fragment in fragments) {
                        if (fragment == visibleFragment) {
                            currentFragment = null

                            trans.hide(fragment)
                            trans.setMaxLifecycle(fragment, Lifecycle.State.STARTED)
                        }
                    }

                    try {
                        trans.commitNow()
                    } catch (e: Exception) {
                        try {
                            trans.commitNowAllowingStateLoss()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    fun hideFragment(fragmentClass: Class<out Fragment>) {
        fragmentClasses.filter {

            it.value == fragmentClass
        }.keys.firstOrNull()?.run {
            hideFragment(this)
        }
    }

    /**
     * Registration is kept, so a later showFragment with this key builds a new instance.
     */
    fun removeFragment(key: Int) {
        synchronized(lock) {
            val fragmentTag = fragmentTags[key]
            val visibleFragment = fragmentManager?.findFragmentByTag(fragmentTag)

            if (fragmentManager != null) {
                val transaction = fragmentManager.beginTransaction()

                transaction?.let { trans ->
                    val fragments = fragmentManager.fragments

                    for (fragment in fragments) {
                        if (fragment == visibleFragment) {
                            currentFragment = null

                            trans.remove(fragment)
                            trans.setMaxLifecycle(fragment, Lifecycle.State.STARTED)
                        }
                    }

                    try {
                        trans.commitNow()
                    } catch (e: Exception) {
                        try {
                            trans.commitNowAllowingStateLoss()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    fun removeFragment(fragmentClass: Class<out Fragment>) {
        fragmentClasses.filter {

            it.value == fragmentClass
        }.keys.firstOrNull()?.run {
            removeFragment(this)
        }
    }
}
