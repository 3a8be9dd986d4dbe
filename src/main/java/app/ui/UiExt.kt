/*
 * Wires Android views to app chrome: a ViewPager2 paired with a bottom navigation bar, toolbar and
 * title-bar setups, bulk colour tinting and a rounded background. Most helpers make their changes
 * inside apply and return the receiver, so calls can be chained. Every CustomTitleBar setup posts
 * a value on the CHANGE_STATUSBAR channel of LiveDataBus after configuring the bar: "1" for the
 * white bars and "2" for the transparent one.
 */
package app.ui

import android.graphics.drawable.GradientDrawable
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.util2.ThemeColors
import bus.LiveDataBus
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.normerex.library.R
import com.normerex.library.base.BaseApp
import com.normerex.library.util.formatTitle
import com.normerex.library.widget.CustomTitleBar
import com.normerex.library.widget.GradientTextView

/**
 * Pages and bottom menu mirror each other: a page change selects the menu item at the same index,
 * and a menu tap jumps to page 0 or 1 without animation. Swiping is turned off, so only the menu
 * changes pages.
 */
fun bindFragmentPager(
    fragment: Fragment,
    fragments: ArrayList<Fragment>,
    viewPager2: ViewPager2,
    navView: BottomNavigationView,
) {
    /** ViewPage2 Adapter */
    class TabPageAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        /**
         * Reads the list on each call, so the page count follows the list's current size.
         */
        override fun getItemCount(): Int = fragments.size

        /**
         * Hands back the list's own instance rather than building a new fragment.
         */
        override fun createFragment(position: Int) = fragments[position]
    }

    /** ViewPage 切换底部动作 */
    class MyViewPagerCallBack : ViewPager2.OnPageChangeCallback() {
        /**
         * Precondition: the menu needs at least as many items as there are pages, or getItem has
         * no item for a higher position.
         */
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // 切换底部Menu，选择一个
            navView.selectedItemId =
                navView.menu.getItem(position).itemId
        }
    }

    /** 底部按钮选项被选中 */
    class MyItemSelectedListener(val pagerView: ViewPager2) :
        BottomNavigationView.OnNavigationItemSelectedListener {

        override fun onNavigationItemSelected(item: MenuItem): Boolean {
            // 设置底部按钮
            // 不使用平滑滚动
            when (item.itemId) {
                // Only these two ids are mapped; tapping any other item leaves the page as it is.
                R.id.navigation_home -> {
                    // 滚动到 HOME 页
                    pagerView.setCurrentItem(0, false)
                }
                R.id.navigation_my -> {
                    // 滚动到 我的 页
                    pagerView.setCurrentItem(1, false)
                }
            }
            // Returning true for every item, mapped or not, marks the tapped item as selected.
            return true
        }

    }

    // Adapter
    viewPager2.adapter = TabPageAdapter(fragment)
    // ViewPage 移动切换底部按钮
    viewPager2.registerOnPageChangeCallback(MyViewPagerCallBack())
    // 底部按钮选中事件
    navView.setOnNavigationItemSelectedListener(
        MyItemSelectedListener(viewPager2)
    )
    // 一次性加载
    viewPager2.offscreenPageLimit = 1
    // ViewPage滚动到 HOME页
    viewPager2.currentItem = 0

    // 禁止左右滑动
    viewPager2.isUserInputEnabled = false
}

/**
 * The bar takes the theme's primary colour (ThemeColors.backgroundColor).
 */
fun Toolbar.initToolbarTitle(titleStr: String = ""): Toolbar =
    this.apply {
        setBackgroundColor(ThemeColors.backgroundColor(BaseApp.instance))
        setTitle(titleStr)
    }

/**
 * Unlike initToolbarTitle, the title goes through formatTitle first, and the back icon defaults to
 * R.drawable.back_white.
 */
fun Toolbar.initClose(
    titleStr: String = "",
    navIconRes: Int = R.drawable.back_white,
    onBack: (Toolbar) -> Unit
): Toolbar =
    this.apply {
        // 设置Title
        setBackgroundColor(ThemeColors.backgroundColor(BaseApp.instance))
        setTitle(formatTitle(titleStr))
        // 设置图标
        setNavigationIcon(navIconRes)
        // 图标点击 View 的类型是 Toolbar
        setNavigationOnClickListener { onBack(this) }
    }

/**
 * White bar with a close action; onCloseClick receives the title bar, not the tapped icon.
 */
fun CustomTitleBar.initCloseTitleBar(
    titleStr: String = "",
    onCloseClick: (View) -> Unit
): CustomTitleBar =
    this.apply {
        // 设置Title
        setTitle(titleStr)
        // 背景颜色
        setBGColor(BaseApp.instance.resources.getColor(R.color.white))
        // 左边点击 View 的类型是 CustomTitleBar
        setLeftIconOnClickListener { onCloseClick(this) }
        // 状态栏
        LiveDataBus.getInstance().channel("CHANGE_STATUSBAR").postValue("1")
    }

/**
 * The function form of [initCloseTitleBar].
 */
@JvmName("initCloseTitleBarOf")
fun initCloseTitleBar(
    titleBar: CustomTitleBar,
    titleStr: String = "",
    onCloseClick: (View) -> Unit
): CustomTitleBar = titleBar.initCloseTitleBar(titleStr, onCloseClick)

/**
 * Same as initCloseTitleBar but with a transparent background, and it posts "2" instead of "1" on
 * the status-bar channel.
 */
fun CustomTitleBar.initTransparentClose(
    titleStr: String = "",
    onBack: (View) -> Unit
): CustomTitleBar =
    this.apply {
        // 设置Title
        setBGColor(BaseApp.instance.resources.getColor(R.color.transparent))
        setTitle(titleStr)
        // 左边点击 View 的类型是 CustomTitleBar
        setLeftIconOnClickListener { onBack(this) }
        // 状态栏
        LiveDataBus.getInstance().channel("CHANGE_STATUSBAR").postValue("2")
    }

/**
 * Adds a right-hand text action to the white close bar; both callbacks receive the title bar
 * itself.
 */
fun CustomTitleBar.initMoreCloseTitleBar(
    titleStr: String = "",
    moreStr: String = "",
    onCloseClick: (View) -> Unit,
    onMoreClick: (View) -> Unit
): CustomTitleBar =
    this.apply {
        // 设置Title
        setTitle(titleStr)
        setMoreText(moreStr)
        // 背景颜色
        setBGColor(BaseApp.instance.resources.getColor(R.color.white))
        // 左边点击 View 的类型是 CustomTitleBar
        setLeftIconOnClickListener { onCloseClick(this) }
        setRightTextOnClickListener {
            onMoreClick(this)
        }
        // 状态栏
        LiveDataBus.getInstance().channel("CHANGE_STATUSBAR").postValue("1")
    }

/**
 * White bar with no click handlers; the navigation icon state is left to setNavigationIconStatus.
 */
fun CustomTitleBar.initTitleBar(titleStr: String = ""): CustomTitleBar =
    this.apply {
        // 设置Title
        setTitle(titleStr)
        // 背景颜色
        setBGColor(BaseApp.instance.resources.getColor(R.color.white))
        setNavigationIconStatus()
        // 状态栏
        LiveDataBus.getInstance().channel("CHANGE_STATUSBAR").postValue("1")
    }

/**
 * Unlike bindFragmentPager, this neither links a menu nor sets the current page, and swiping stays
 * on unless isUserInputEnabled is false.
 */
fun ViewPager2.setupPager(
    fragment: Fragment,
    fragments: ArrayList<Fragment>,
    isUserInputEnabled: Boolean = true
): ViewPager2 {
    class PageAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = fragments.size

        override fun createFragment(position: Int) = fragments[position]
    }
    this.isUserInputEnabled = isUserInputEnabled
    this.adapter = PageAdapter(fragment)
    return this
}

/**
 * 设置颜色
 * @param color Int
 * @param anyList Array<out Any?>
 */
fun tintViews(color: Int, vararg anyList: Any?) {
    // Null entries and values that are not Views fall through every branch and are ignored. Branch
    // order decides the result: a BottomNavigationView gets icon and text tints, a
    // GradientTextView gets a background, other TextViews get a text colour, and any remaining
    // View gets a background. The layout branches therefore act like the final View branch.
    anyList.forEach { target ->
        target?.let { view ->
            when (view) {
                is BottomNavigationView -> {
                    // Icons and labels share one tint list built from the same colour.
                    view.itemIconTintList = ThemeColors.tintList(color)
                    view.itemTextColor = ThemeColors.tintList(color)
                }
                is GradientTextView -> {
                    view.setBackgroundColor(color)
                }
                is Toolbar -> {
                    view.setBackgroundColor(color)
                }
                is TextView -> {
                    view.setTextColor(color)
                }
                is LinearLayout -> {
                    view.setBackgroundColor(color)
                }
                is ConstraintLayout -> {
                    view.setBackgroundColor(color)
                }
                is FrameLayout -> {
                    view.setBackgroundColor(color)
                }
                is View -> {
                    view.setBackgroundColor(color)
                }
            }
        }
    }
}

/**
 * View的圆角
 * @receiver View
 * @param color Int
 */
fun View.setRoundedBorder(color: Int) {
    this.background = GradientDrawable().apply {
        // Radius and stroke width are raw pixels, not dp, so the rounding looks smaller on denser
        // screens.
        cornerRadius = 10f  // 设置圆角半径
        shape = GradientDrawable.RECTANGLE // 矩形类型
        // Stroke and fill use the same colour, so the 1 px border blends into the fill rather than
        // standing out.
        setStroke(1, color)  // 边框的粗细与颜色
        // 设置填充颜色
        setColor(color)
    }
}
