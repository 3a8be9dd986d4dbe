/*
 * Lets the user pick one of four noise-reduction scenes for the last connected device. On open it
 * asks the device for its current scene, using one of three command senders chosen by the device
 * type string. A tap saves the scene's index in AppSettings and sends the selection through the
 * same sender. Device replies arrive on the "KEY_Scenes_Change" LiveDataBus channel, where every
 * item's check flag is recomputed from the reported scene key and the adapter is refreshed.
 */
package com.wu.lan.ui.fragment.device

import app.adapter.SceneAdapter
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseBindingFragment
import app.binding.FragmentScenesBinding
import app.bluetooth.ProtocolSender
import bluetooth.CommandManager
import bus.LiveDataBus
import com.normerex.library.enumType.SceneType
import com.wu.lan.R
import com.wu.lan.been.SceneItemBean
import app.ui.findNavControllerForFragment
import app.ui.initCloseTitleBar
import model.SceneSelection
import app.prefs.AppSettings
import app.bluetooth2.ProtocolWriter
import device.receive.SceneReceive
import app.util.Logger
import app.util.TapThrottle

class ScenesFragment : BaseBindingFragment<FragmentScenesBinding>(R.layout.fragment_scenes) {
    private val adapter by lazy { SceneAdapter(requireContext()) }
    private var itemList: MutableList<SceneItemBean> = ArrayList()
    private var TAG: String = "ScenesFragment"

    override fun initView() {
        // Read once here; the click handler below captures this value, so it keeps using the
        // device that was current when the view was built.
        val bleDevice = getLastConnectDevice()
        if (bleDevice != null){
            // Dispatch depends on the device type. "LD" and unlisted types send nothing.
            when(bleDevice.deviceType){
                "YX" -> CommandManager.getInstance().requestScene()
                "MX" -> ProtocolSender.getInstance().readSceneMode()
                "TY"-> ProtocolWriter.getInstance().requestSceneMode()
                "LD"-> {}
            }

        }


        mDatabind.listener = ScenesListener()

        // 初始化 titlebar
        initCloseTitleBar(mDatabind.includeToolbar.toolbar, getString(R.string.noise_reduction_scene)) {
            findNavControllerForFragment().navigateUp()
        }

        // 初始化数据
        itemList.add(SceneItemBean(getString(R.string.common_use), false, SceneType.GENERAL_SCENARIOS, 1))
        // Each bean holds a display name, an unchecked flag, a SceneType and a typeIndex from 1 to
        // 4. typeIndex is what gets saved as currentSceneModel, while the SceneType key is what
        // goes to the device and what incoming events are matched against.
        itemList.add(SceneItemBean(getString(R.string.outdoors), false, SceneType.OUTDOOR_SCENES, 2))
        itemList.add(SceneItemBean(getString(R.string.indoor), false, SceneType.INDOOR_SCENE, 3))
        itemList.add(SceneItemBean(getString(R.string.watch_movies), false, SceneType.MOVIE_SCENE, 4))

        // recycler view
        mDatabind.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mDatabind.recyclerView.adapter = adapter
        adapter.setItems(itemList)
        // TapThrottle returns early to drop repeated taps.
        adapter.setOnClickListener { i, list ->
            if (TapThrottle.isRepeatDefault()) return@setOnClickListener

            // Only the tapped position's flag is set and its typeIndex saved; for example, tapping
            // position 2 saves 3 (indoor). Flags on the other items are left as they are until a
            // scene event rewrites them all.
            var index = 0
            for (be in list) {
                if (index == i) {
                    be.isItemCheck = true
                    AppSettings.getInstance().currentSceneModel = be.typeIndex
                }
                index++
            }

            // "YX" and "TY" send only the type's key, while "MX" sends the whole SceneSelection.
            val sceneSelection = SceneSelection()
            sceneSelection.type = list[i].type

            if (bleDevice != null){
                when(bleDevice.deviceType){
                    "YX" -> CommandManager.getInstance().selectScene(sceneSelection.type.key)
                    "MX" -> ProtocolSender.getInstance().setSceneMode(sceneSelection)
                    "TY"-> ProtocolWriter.getInstance().setSceneMode(sceneSelection.type.key)
                    "LD"-> {}
                }
            }
            // The adapter's list becomes the fragment's list, so the bus observer below updates
            // the same objects that were just shown.
            itemList = list
            adapter.setItems(itemList)
        }

        LiveDataBus.get().with("KEY_Scenes_Change", SceneReceive::class.java).observe(this) { sceneReceive ->
            Logger.logTag(TAG, "$sceneReceive")
            // Each item is checked only if its key equals the reported scene type, and all others
            // are unchecked; an unknown key leaves none checked.
            for (bean2 in itemList) bean2.isItemCheck = bean2.type.key.equals(sceneReceive.currentSceneType)
            Logger.logTag(TAG, "itemList:   $itemList")
            adapter.setItems(itemList)
        }

        // Any value other than 1 shows the linear layout with scenes_item_bg1; only 1 shows the
        // frame layout with scenes_item_bg2.
        setCurrentItemBG(2)
    }

    /**
     * 设置当前item 的 bg显示哪张图
     */
    private fun setCurrentItemBG(targetIndex: Int) {
        if (targetIndex == 1) {
            mDatabind.imageView.setImageResource(R.mipmap.scenes_item_bg2)
            mDatabind.linearLayout.visibility = View.GONE
            mDatabind.frameLayout.visibility = View.VISIBLE
        } else {
            mDatabind.frameLayout.visibility = View.GONE
            mDatabind.linearLayout.visibility = View.VISIBLE
            mDatabind.imageView.setImageResource(R.mipmap.scenes_item_bg1)
        }
    }

    override fun lazyLoadData() {

    }

    inner class ScenesListener{
        fun onItemSelected(position:Int){

        }

    }

    companion object {
        @JvmStatic
        fun newInstance(): ScenesFragment {
            return ScenesFragment()
        }
    }
}
