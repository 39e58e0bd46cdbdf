package com.belratec.travelerroute.map

import android.app.Activity
import android.content.Intent
import app.text.StringDecoder

// Holds startMapConRoute, which starts MapConActivity with the extras of the first
// branch whose decoded text occurs in the given string. Returns true when no branch
// matched and nothing was started.
object MapConLauncher {
    @JvmStatic
    fun startMapConRoute(
        activity: Activity, s: String
    ): Boolean {
        val intent = Intent(activity, MapConActivity::class.java)
        if (s.contains(StringDecoder.decrypt("", ""))) {
            intent.putExtra(
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", "")
            )
            activity.startActivity(intent)
        } else if (s.contains(StringDecoder.decrypt("", ""))) {
            intent.putExtra(
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", "")
            )
            activity.startActivity(intent)
        } else if (s.contains(StringDecoder.decrypt("", ""))) {
            intent.putExtra(
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", "")
            )
            activity.startActivity(intent)
        } else if (s.contains(StringDecoder.decrypt("", ""))) {
            intent.putExtra(
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", "")
            )
            activity.startActivity(intent)
        } else if (s.contains(StringDecoder.decrypt("", ""))) {
            intent.putExtra(
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", "")
            )
            activity.startActivity(intent)
        } else if (s.contains(StringDecoder.decrypt("", ""))) {
            intent.putExtra(
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", "")
            )
            activity.startActivity(intent)
        } else if (s.contains(StringDecoder.decrypt("", ""))) {
            intent.putExtra(
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", "")
            )
            activity.startActivity(intent)
        } else if (s.contains(StringDecoder.decrypt("", ""))) {
            intent.putExtra(
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", "")
            )
            activity.startActivity(intent)
        } else if (s.contains(StringDecoder.decrypt("", ""))) {
            intent.putExtra(
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", "")
            )
            activity.startActivity(intent)
        } else if (s.contains(StringDecoder.decrypt("", ""))) {
            intent.putExtra(
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", "")
            )
            activity.startActivity(intent)
        } else if (s.contains(StringDecoder.decrypt("", ""))) {
            intent.putExtra(
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", "")
            )
            activity.startActivity(intent)
        } else if (s.contains(StringDecoder.decrypt("", ""))) {
            intent.putExtra(
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", "")
            )
            activity.startActivity(intent)
        } else if (s.contains(StringDecoder.decrypt("", ""))) {
            intent.putExtra(
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", "")
            )
            activity.startActivity(intent)
        } else if (s.contains(StringDecoder.decrypt("", ""))) {
            intent.putExtra(
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", "")
            )
            activity.startActivity(intent)
        } else if (s.contains(StringDecoder.decrypt("", ""))) {
            intent.putExtra(
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", "")
            )
            activity.startActivity(intent)
        } else if (s.contains(StringDecoder.decrypt("", ""))) {
            intent.putExtra(
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", "")
            )
            activity.startActivity(intent)
        } else if (s.contains(StringDecoder.decrypt("", ""))) {
            intent.putExtra(
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", "")
            )
            activity.startActivity(intent)
        } else if (s.contains(StringDecoder.decrypt("", ""))) {
            intent.putExtra(
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", "")
            )
            activity.startActivity(intent)
        } else if (s.contains(StringDecoder.decrypt("", ""))) {
            intent.putExtra(
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", "")
            )
            activity.startActivity(intent)
        } else if (s.contains(StringDecoder.decrypt("", ""))) {
            intent.putExtra(
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", "")
            )
            activity.startActivity(intent)
        } else if (s.contains(StringDecoder.decrypt("", ""))) {
            intent.putExtra(
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", "")
            )
            intent.putExtra(
                StringDecoder.decrypt("", ""), 1001
            )
            activity.startActivity(intent)
        } else if (s.contains(StringDecoder.decrypt("", ""))) {
            intent.putExtra(
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", "")
            )
            intent.putExtra(
                StringDecoder.decrypt("", ""), 1001
            )
            activity.startActivity(intent)
        } else if (s.contains(StringDecoder.decrypt("", ""))) {
            intent.putExtra(
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", "")
            )
            activity.startActivity(intent)
        } else if (s.contains(StringDecoder.decrypt("", ""))) {
            intent.putExtra(
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", "")
            )
            activity.startActivity(intent)
        } else if (s.contains(StringDecoder.decrypt("", ""))) {
            intent.putExtra(
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", "")
            )
            activity.startActivity(intent)
        } else if (s.contains(StringDecoder.decrypt("", ""))) {
            intent.putExtra(
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", "")
            )
            intent.putExtra(
                StringDecoder.decrypt("", ""), 1001
            )
            activity.startActivity(intent)
        } else if (s.contains(StringDecoder.decrypt("", ""))) {
            intent.putExtra(
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", "")
            )
            intent.putExtra(
                StringDecoder.decrypt("", ""), 1001
            )
            activity.startActivity(intent)
        } else if (s.contains(StringDecoder.decrypt("", ""))) {
            intent.putExtra(
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", "")
            )
            intent.putExtra(
                StringDecoder.decrypt("", ""), 1001
            )
            activity.startActivity(intent)
        } else if (s.contains(StringDecoder.decrypt("", ""))) {
            intent.putExtra(
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", "")
            )
            intent.putExtra(
                StringDecoder.decrypt("", ""), 1001
            )
            activity.startActivity(intent)
        } else if (s.contains(StringDecoder.decrypt("", ""))) {
            intent.putExtra(
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", "")
            )
            intent.putExtra(
                StringDecoder.decrypt("", ""), 1001
            )
            activity.startActivity(intent)
        } else if (s.contains(StringDecoder.decrypt("", ""))) {
            intent.putExtra(
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", "")
            )
            intent.putExtra(
                StringDecoder.decrypt("", ""), 1001
            )
            activity.startActivity(intent)
        } else if (s.contains(StringDecoder.decrypt("", ""))) {
            intent.putExtra(
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", "")
            )
            intent.putExtra(
                StringDecoder.decrypt("", ""), 1001
            )
            activity.startActivity(intent)
        } else if (s.contains(StringDecoder.decrypt("", ""))) {
            intent.putExtra(
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", "")
            )
            activity.startActivity(intent)
        }
        return intent.extras == null
    }
}
