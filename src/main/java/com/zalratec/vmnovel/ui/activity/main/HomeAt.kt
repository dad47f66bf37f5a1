/*
 * Builds the home screen's bottom tab bar and its fragments from a layout mode read from
 * FunUtils.tmp_home_tab, then switches between fragments by tab position. initData fills tabMap
 * (event tab keys to tab views) and the fragments list in tab order, adds every fragment to the
 * container with the first one shown, and routes all tab clicks to onClick. onClick turns the
 * clicked view into a fixed index and shows that fragment while hiding the rest, keeping
 * currentTab in step. RxBus subscriptions let other screens set red dots, switch tabs by key, open
 * or close the drawer and preload feed ads. The back key closes an open drawer first, and
 * otherwise needs a second press within EXIT_TIME to leave.
 */
package com.zalratec.vmnovel.ui.activity.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.DrawerLayout
import android.util.SparseArray
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.FragmentUtils
import com.gyf.immersionbar.ImmersionBar
import com.zalratec.vmnovel.EventLabels
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.CSJFeedEvent
import com.zalratec.vmnovel.data.entity.GdtFeedEvent
import com.zalratec.vmnovel.data.entity.HomeTabEvent
import com.zalratec.vmnovel.data.entity.HomeTabEvent.Companion.TAB_FENLEI
import com.zalratec.vmnovel.data.entity.HomeTabEvent.Companion.TAB_MINE
import com.zalratec.vmnovel.data.entity.HomeTabEvent.Companion.TAB_RANK
import com.zalratec.vmnovel.data.entity.HomeTabEvent.Companion.TAB_SHUCHENG
import com.zalratec.vmnovel.data.entity.HomeTabEvent.Companion.TAB_SHUJIA
import com.zalratec.vmnovel.data.entity.OpenHomeDrawerEvent
import com.zalratec.vmnovel.data.entity.RedDotFlagEvent
import com.zalratec.vmnovel.data.entity.UpdateBookFlagEvent
import com.zalratec.vmnovel.databinding.AtHomeBinding
import com.zalratec.vmnovel.ui.activity.main.bookcity.BookCity3Fg
import com.zalratec.vmnovel.ui.activity.main.bookrack.BookRackAltFg
import com.zalratec.vmnovel.ui.activity.main.bookrack.BookRackDefaultFg
import com.zalratec.vmnovel.ui.activity.main.bookrack.BookRackFg
import com.zalratec.vmnovel.ui.activity.main.classify.ClassifyFg
import com.zalratec.vmnovel.ui.activity.main.mine.MineAltFg
import com.zalratec.vmnovel.ui.activity.main.mine.MineFg
import com.zalratec.vmnovel.ui.activity.main.rank.RankAltFragment
import com.zalratec.vmnovel.ui.activity.main.rank.RankDefaultFragment
import com.zalratec.vmnovel.ui.activity.main.view.TabView
import com.zalratec.vmnovel.ui.activity.push.PushUtils
import com.zalratec.vmnovel.utils.DialogUtils
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.manager.AdManagerCSJ
import com.zalratec.vmnovel.utils.manager.AdManagerGDT
import com.zalratec.vmnovel.utils.manager.PrefsManager
import io.reactivex.android.schedulers.AndroidSchedulers
import me.goldze.mvvmhabit.bus.RxBus
import me.goldze.mvvmhabit.base.BaseAt

class HomeAt : BaseAt<AtHomeBinding, HomeVM>(), View.OnClickListener {

    /**
     * Keys are HomeTabEvent tab constants. Only the tabs of the current mode are put, so lookups
     * through ?. do nothing for absent keys, such as TAB_MINE in mode "1".
     */
    var tabMap = SparseArray<TabView>()

    /**
     * Tracks the highlighted tab so onClick can unselect it and ignore clicks on it.
     */
    lateinit var currentTab: TabView
    lateinit var currentFg: Fragment

    /**
     * Order must match tab1, tab2, tab3... because onClick shows a fixed index for each tab view
     * id.
     */
    var fragments = mutableListOf<Fragment>()

    /**
     * Assigned only in mode "1", where it is placed in the drawer container rather than in the tab
     * list.
     */
    lateinit var mineFg: Fragment

    companion object {
        private const val PUSH_EXTRAS = "PUSH_EXTRAS"

        private const val EXIT_TIME = 1000L

        /**
         * Lets callers write HomeAt(context). pushExtras defaults to "10", which onNewIntent
         * treats as a request to show the tab titled 书架. A null context starts nothing.
         */
        operator fun invoke(context: Context?, pushExtras: String? = "10") {
            val intent = Intent(context, HomeAt::class.java)
                    .putExtra(PUSH_EXTRAS, pushExtras)
            context?.startActivity(intent)
        }
    }

    override final fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.at_home
    }

    override final fun initVariableId(): Int {
        // ViewModel绑定变量id
        return 2
    }

    override fun initData() {
        super.initData()
        subscribeEvent()

        // Locked closed so a swipe cannot open the drawer. It still opens when OpenHomeDrawerEvent
        // calls openDrawer from code.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        // Each branch must add at least one fragment, because fragments[0] is read below.
        when (FunUtils.tmp_home_tab) {
            "1" -> {
                //4个tab
                findViewById<TabView>(R.id.tab1)!!.bindData("书架", R.drawable.ic_home_tab1_shujia, R.drawable.ic_home_tab1_shujia_checked)
                findViewById<TabView>(R.id.tab2)!!.bindData("书城", R.drawable.ic_home_tab1_sc, R.drawable.ic_home_tab1_sc_checked)
                findViewById<TabView>(R.id.tab3)!!.bindData("分类", R.drawable.ic_home_tab1_classify, R.drawable.ic_home_tab1_classify_checked)
                findViewById<TabView>(R.id.tab4)!!.bindData("排行", R.drawable.ic_home_tab1_rank, R.drawable.ic_home_tab1_rank_checked)
                findViewById<TabView>(R.id.tab5)!!.visibility = View.GONE

                // In this mode, tab keys map to tab views in the same order as the fragments list.
                tabMap.put(TAB_SHUJIA, findViewById<TabView>(R.id.tab1))
                tabMap.put(TAB_SHUCHENG, findViewById<TabView>(R.id.tab2))
                tabMap.put(TAB_FENLEI, findViewById<TabView>(R.id.tab3))
                tabMap.put(TAB_RANK, findViewById<TabView>(R.id.tab4))

                fragments.add(BookRackFg())
                if (FunUtils.tmp_book_city == "1") {
                    fragments.add(BookCity3Fg())
                } else {
                    fragments.add(BookCity3Fg())
                }
                fragments.add(ClassifyFg())
                if (FunUtils.tmp_rank == "1") {
                    fragments.add(RankDefaultFragment())
                } else {
                    fragments.add(RankAltFragment())
                }
                mineFg = MineFg()
                // The mine page lives in the side drawer here instead of being a bottom tab.
                FragmentUtils.add(supportFragmentManager, mineFg, binding.drawerContainer.id)

            }

            "2" -> {
                //3个tab
                findViewById<TabView>(R.id.tab1)!!.bindData("书架")
                findViewById<TabView>(R.id.tab2)!!.bindData("精选")
                findViewById<TabView>(R.id.tab3)!!.bindData("我的")
                findViewById<TabView>(R.id.tab4)!!.visibility = View.GONE
                findViewById<TabView>(R.id.tab5)!!.visibility = View.GONE

                tabMap.put(TAB_SHUJIA, findViewById<TabView>(R.id.tab1))
                tabMap.put(TAB_SHUCHENG, findViewById<TabView>(R.id.tab2))
                tabMap.put(TAB_MINE, findViewById<TabView>(R.id.tab3))

                fragments.add(BookRackDefaultFg())
                fragments.add(BookCity3Fg())
                fragments.add(MineFg())
            }

            "3" -> {
                //3个tab
                findViewById<TabView>(R.id.tab1)!!.bindData("首页", R.drawable.ic_home_tab3_sc, R.drawable.ic_home_tab3_sc_checked)
                findViewById<TabView>(R.id.tab2)!!.bindData("书架", R.drawable.ic_home_tab3_shujia, R.drawable.ic_home_tab3_shujia_checked)
                findViewById<TabView>(R.id.tab3)!!.bindData("我的", R.drawable.ic_home_tab3_mine, R.drawable.ic_home_tab3_mine_checked)

                // Home is tab1 in this mode, so TAB_SHUJIA points at tab2. A HomeTabEvent for
                // TAB_SHUJIA clicks tab2, which shows fragments[1], BookRackAltFg.
                tabMap.put(TAB_SHUJIA, findViewById<TabView>(R.id.tab2))
                tabMap.put(TAB_SHUCHENG, findViewById<TabView>(R.id.tab1))
                tabMap.put(TAB_MINE, findViewById<TabView>(R.id.tab3))



                findViewById<TabView>(R.id.tab4)!!.visibility = View.GONE
                findViewById<TabView>(R.id.tab5)!!.visibility = View.GONE

                fragments.add(BookCity3Fg())
                fragments.add(BookRackAltFg())
                fragments.add(MineAltFg())
            }
        }

        //默认界面
        currentTab = findViewById<TabView>(R.id.tab1)!!
        currentTab.setonSelected(true)
        currentFg = fragments[0]
        // Adds the whole list to the container at once, showing index 0 and hiding the others.
        // Later switches only show and hide these instances.
        FragmentUtils.add(supportFragmentManager, fragments, binding.flFragment.id, 0)


        findViewById<TabView>(R.id.tab1)!!.setOnClickListener(this)
        findViewById<TabView>(R.id.tab2)!!.setOnClickListener(this)
        findViewById<TabView>(R.id.tab3)!!.setOnClickListener(this)
        findViewById<TabView>(R.id.tab4)!!.setOnClickListener(this)
        findViewById<TabView>(R.id.tab5)!!.setOnClickListener(this)

        viewModel.checkUpgrade(this)
        // Extras from the launching intent are forwarded along with PushUtils' stored book id,
        // jump URL and title.
        intent.getStringExtra(PUSH_EXTRAS)?.let { PushUtils.openNotification(this, it, PushUtils.book_id, PushUtils.push_jump_url, PushUtils.push_title) }
    }

    override fun onClick(v: View) {
        // Every view wired to this listener is a TabView, so the cast holds.
        v as TabView

        // A click on the selected tab, including a performClick from an event, changes nothing.
        if (currentTab == v) {
            return
        }

        currentTab.setonSelected(false)

        currentTab = v
        // The status bar font is reset to dark on every switch. The tab2 branch may switch it back
        // to light.
        initBar(true)
        // Branches compare the clicked view with each tab found by id. Index n shows fragments[n]
        // and hides the rest.
        when (v) {
            findViewById<TabView>(R.id.tab1) -> {
                FragmentUtils.showHide(0, fragments)
            }

            findViewById<TabView>(R.id.tab2) -> {
                FragmentUtils.showHide(1, fragments)
                if (FunUtils.tmp_book_city == "1") {
                    initBar(false)
                }
            }
            findViewById<TabView>(R.id.tab3) -> {
                FragmentUtils.showHide(2, fragments)
            }

            findViewById<TabView>(R.id.tab4) -> {
                FragmentUtils.showHide(3, fragments)
            }

            findViewById<TabView>(R.id.tab5) -> {
                FragmentUtils.showHide(4, fragments)
            }

        }

        currentTab.setonSelected(true)
    }

    private fun initBar(isDark: Boolean) {
        ImmersionBar.with(this).reset()
                .navigationBarColor(R.color.colorStatusBar)
                .statusBarDarkFont(isDark).init()
    }

    override fun initParam() {
        initBar(true)
        // The flag defaults to true. It is written as false before the dialog is shown, so the
        // privacy dialog appears only on the first launch.
        if (SPUtils.getInstance().getBoolean("firstlaunch", true)) {
            SPUtils.getInstance().put("firstlaunch", false)
            DialogUtils.showPrivacyDialog(this)
        }
    }

    /**
     * When the activity is reused, the new intent replaces the old one so later getIntent calls
     * see it.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            setIntent(intent)
            //书架
            if (intent.getStringExtra(PUSH_EXTRAS) == "10") {
                // The 书架 tab is tab1 in modes "1" and "2" and tab2 in mode "3", so both titles are
                // checked.
                if (findViewById<TabView>(R.id.tab1)!!.getTabTitle() == "书架") {
                    findViewById<TabView>(R.id.tab1)!!.performClick()
                } else if (findViewById<TabView>(R.id.tab2)!!.getTabTitle() == "书架") {
                    findViewById<TabView>(R.id.tab2)!!.performClick()
                }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // An open drawer takes the back press, and the exit timer is not touched.
            if (binding.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                binding.drawerLayout.closeDrawer(Gravity.LEFT)
                return true
            }
            // For example, with presses at 5000 ms and 5600 ms, the first press stores 5000, shows
            // the toast and consumes the key. The gap of 600 is not over 1000, so the second press
            // falls through to super and leaves.
            val currentTime = System.currentTimeMillis()
            // 如果时间间隔大于EXIT_TIME
            if (currentTime - viewModel.exitTime > EXIT_TIME) {
                viewModel.exitTime = currentTime
                ToastUtils.showShort("再按一次退出")
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun subscribeEvent() {
        val updateBookFlagSub = RxBus.getDefault().toObservable(UpdateBookFlagEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // True when any bookshelf entry has has_new == 1. An empty list gives false.
                    val hasNew: Boolean = if (XsApp.getInstance().shuJiaList.size > 0) {
                        XsApp.getInstance().shuJiaList.find {
                            it.has_new == 1
                        } != null
                    } else {
                        false
                    }
                    tabMap.get(TAB_SHUJIA)?.setFlag(hasNew)
                }

        val redDotSub = RxBus.getDefault().toObservable(RedDotFlagEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Only type "9" drives the mine tab dot, and its state is read from
                    // PrefsManager rather than from the event.
                    if (it.type == "9") {
                        tabMap.get(TAB_MINE)?.setFlag(PrefsManager.getRedDotNotify("9"))
                    }
                }

        val homeTabSub = RxBus.getDefault().toObservable(HomeTabEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Switching goes through performClick so onClick's selection and fragment
                    // logic runs. Unknown keys are ignored.
                    tabMap.get(it.tab)?.performClick()
                }

        val drawerSub = RxBus.getDefault().toObservable(OpenHomeDrawerEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (it.isOpen) {
                        binding.drawerLayout.openDrawer(Gravity.START)
                        // The mine page is refreshed each time the drawer is opened.
                        if (mineFg is MineFg) {
                            (mineFg as MineFg).pageHelper.refresh()
                        }
                    } else {
                        binding.drawerLayout.closeDrawer(Gravity.START)
                    }
                }

        val gdtFeedSub = RxBus.getDefault().toObservable(GdtFeedEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Feed ads are preloaded with this activity as context, for the position
                    // carried by the event.
                    AdManagerGDT.preloadFeed(this, it.adPosition)
                }

        val csjFeedSub = RxBus.getDefault().toObservable(CSJFeedEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    AdManagerCSJ.preLoadFeed(this, it.adPosition)
                }

        // All six subscriptions are handed to the view model, which holds them instead of this
        // activity.
        viewModel.addSubscribe(updateBookFlagSub)
        viewModel.addSubscribe(redDotSub)
        viewModel.addSubscribe(homeTabSub)
        viewModel.addSubscribe(drawerSub)
        viewModel.addSubscribe(gdtFeedSub)
        viewModel.addSubscribe(csjFeedSub)
    }

    /**
     * Supplies the page label from EventLabels to the base class.
     */
    override fun getPageName(): String {
        return EventLabels.homePage
    }
}
