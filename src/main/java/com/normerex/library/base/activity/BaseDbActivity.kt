/*
 * Spares each subclass the setContentView and lifecycle-owner steps, giving it a binding typed as
 * DB.
 */
package com.normerex.library.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * An activity whose content is the data-bound layout layoutId: onCreate binds it (mDatabind,
 * with this activity as lifecycle owner), then calls initView and createObserver.
 */
abstract class BaseDbActivity<DB : ViewDataBinding?>(private val layoutId: Int) : AppCompatActivity() {

    private var binding: DB? = null

    @Suppress("UNCHECKED_CAST")
    val mDatabind: DB
        get() = binding as DB

    abstract fun initView()

    abstract fun createObserver()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        binding = DataBindingUtil.setContentView<ViewDataBinding>(this, layoutId) as DB
        // Lets LiveData bound in the layout update the views while this activity is active.
        binding?.setLifecycleOwner(this)
        // initView runs before createObserver, so views are set up before any observer can fire.
        initView()
        createObserver()
    }
}
