/*
 * onCreateView inflates and binds the layout, and onViewCreated then runs initView and
 * createObserver. onResume calls lazyLoadData the first time the fragment resumes after its view
 * was created.
 */
package core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * A fragment whose view is the data-bound layout layoutId (mDatabind). When the view exists it
 * calls initView and createObserver; lazyLoadData runs once, on the first resume.
 */
abstract class BaseFragment<DB : ViewDataBinding>(private val layoutId: Int) : Fragment() {

    lateinit var mDatabind: DB

    private var isFirstLoad = true

    abstract fun initView()

    abstract fun createObserver()

    abstract fun lazyLoadData()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        mDatabind = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // viewLifecycleOwner rather than the fragment, so bound LiveData stops updating once the
        // view is destroyed, even while the fragment lives on.
        mDatabind.setLifecycleOwner(viewLifecycleOwner)
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset every time a view is created, so a fragment whose view is rebuilt, such as one
        // back from the back stack, loads its data again on the next resume.
        isFirstLoad = true
        initView()
        createObserver()
    }

    override fun onResume() {
        super.onResume()
        if (isFirstLoad) {
            isFirstLoad = false
            lazyLoadData()
        }
    }
}
