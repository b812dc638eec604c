/*
 * Keeps one floating view per tag; the first install registers activity lifecycle callbacks, and
 * each resume moves every shown view into that activity's content frame. hide only sets GONE and
 * leaves showing true, while cancel detaches the view and drops its control.
 */
package com.petterp.floatingx

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.petterp.floatingx.assist.helper.FxAppHelper
import com.petterp.floatingx.listener.control.IFxAppControl

/**
 * Stand-in for FloatingX (served by no registry), written from the app's calls: app-wide floating
 * windows, each laid over the content of whichever screen is in front, by its tag.
 */
object FloatingX {
    private val controls = LinkedHashMap<String, FxControl>()
    private var current: Activity? = null
    private var watching = false

    fun install(helper: FxAppHelper): IFxAppControl {
        watch(helper)
        controls[helper.tag]?.cancel()
        val control = FxControl(helper)
        controls[helper.tag ?: ""] = control
        return control
    }

    fun install(block: FxAppHelper.Builder.() -> Unit): IFxAppControl =
        install(FxAppHelper.builder().apply(block).build())

    fun control(tag: String): IFxAppControl = controls[tag] ?: error("no floating window $tag")

    fun uninstallAll() {
        controls.values.toList().forEach { it.cancel() }
    }

    private fun watch(helper: FxAppHelper) {
        if (watching) return
        watching = true
        (helper.context.applicationContext as Application).registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                current = activity
                controls.values.forEach { if (it.showing) it.attach() }
            }

            override fun onActivityPaused(activity: Activity) {
                if (current === activity) current = null
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    private class FxControl(private val helper: FxAppHelper) : IFxAppControl {
        private val view: View = LayoutInflater.from(helper.context).inflate(helper.layoutId, FrameLayout(helper.context), false)
        var showing = false

        fun attach() {
            val content = current?.findViewById<ViewGroup>(android.R.id.content) ?: return
            if (view.parent === content) return
            (view.parent as? ViewGroup)?.removeView(view)
            val size = helper.managerParams ?: view.layoutParams
            val params = FrameLayout.LayoutParams(size.width, size.height, helper.gravity.gravity)
            content.addView(view, params)
        }

        override fun show() {
            showing = true
            attach()
            view.visibility = View.VISIBLE
        }

        override fun hide() {
            view.visibility = View.GONE
        }

        override fun cancel() {
            showing = false
            (view.parent as? ViewGroup)?.removeView(view)
            controls.values.remove(this)
        }

        override fun getView(): View = view
    }
}
