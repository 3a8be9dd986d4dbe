/*
 * Shows a list of fitting records and lets the user open one or delete it. initView chooses the
 * source from the stored token. With no token, records are read from the local repository and put
 * into mList directly. Otherwise the view model is asked for a page of records, and the
 * fittingRecords observer fills mList when the result arrives. Each path clears and refills mList
 * in place, then notifies the adapter. A confirmed delete either removes the row locally and
 * reloads, or calls the server, whose baseBean reply triggers a fresh fetch.
 */
package com.wu.lan.ui.fragment.device

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.FittingRecordsAdapter
import app.binding.FragmentFittingRecordsBinding
import app.dao.DaoRegistry
import app.login.LoginViewModel
import app.ui.base.BaseBindingFragment
import app.ui.findNavControllerForFragment
import app.ui.initCloseTitleBar
import app.ui.navigateThrottled
import app.util.Logger
import app.util2.SpStore
import com.wu.lan.R
import com.wu.lan.been.AudiogramItemBean
import com.wu.lan.been.FittingRecordsData
import com.wu.lan.network.constant.ResponseCode
import dialogs.DialogHelper
import kotlin.jvm.JvmStatic
import org.koin.androidx.viewmodel.ext.android.viewModel

class FittingRecordsFragment : BaseBindingFragment<FragmentFittingRecordsBinding>(R.layout.fragment_fitting_records),  DialogHelper.ClickCallback {

    /**
     * Set from the navigation arguments, but overwritten with the tapped record's fittingObject
     * just before it is put in the bundle. The argument value is therefore never forwarded as is.
     */
    private var TEST_MODE: Int = 0
    // Channel count.
    private var chNum: Int = 0
    /**
     * The adapter receives this list instance when it is created, and every load empties and
     * refills it in place rather than assigning a new list.
     */
    private var mList = mutableListOf<FittingRecordsData.Data.Record>()
    private val adapter: FittingRecordsAdapter by lazy {
        FittingRecordsAdapter(mList)
    }

    private val viewModel by viewModel<LoginViewModel>()

    /**
     * Reused on every tap: cleared, refilled from the tapped record's points, then handed over in
     * the navigation bundle.
     */
    private var leftEarItemList = mutableListOf<AudiogramItemBean>()
    private var rightEarItemList = mutableListOf<AudiogramItemBean>()

    override fun lazyLoadData() {
    }
    override fun createObserver() {
        // Every result empties mList first, so an empty or failed response leaves no earlier
        // records in it. On success, total (not the size of records) decides between the
        // empty-state layout and the list.
        viewModel.fittingRecords.observe(this) { resultState ->
            mList.clear()
            dismissLoadingDialog()
            if (resultState.code == ResponseCode.CODE_0.num) {
                if (resultState.data.total == 0) {
                    mDatabind.recyclerView.visibility = View.GONE
                    mDatabind.rootLayout.visibility = View.VISIBLE
                } else {
                    mDatabind.recyclerView.visibility = View.VISIBLE
                    mDatabind.rootLayout.visibility = View.GONE
                    mList.addAll(resultState.data.records)
                    adapter.notifyDataSetChanged()
                }
            }else{
                // The rows shown are gone from the list: the adapter forgets them too.
                adapter.notifyDataSetChanged()
                mResponseCode(resultState.code,resultState.msg)
            }
        }
        viewModel.baseBean.observe(this) { resultState ->
            dismissLoadingDialog()
            // Codes 0 and 200 both count as success, and either one refetches the list so a
            // deleted record drops out of the view.
            when (resultState.code) {
                ResponseCode.CODE_0.num -> {
                    fittingDatasList()
                }
                200 -> {
                    fittingDatasList()
                }

                else -> {
                    mResponseCode(resultState.code, resultState.msg)
                }
            }
        }
    }


    companion object {
        @JvmStatic
        fun newInstance(): FittingRecordsFragment =
            FittingRecordsFragment()
    }

    override fun initView() {
        initCloseTitleBar(mDatabind.toolbar.toolbar, getString(R.string.matching_records)){
            findNavControllerForFragment().navigateUp()
        }
        arguments?.let {
            chNum = it.getInt("TEST_CHANNELS_NUMBER")
            TEST_MODE = it.getInt("TEST_MODE")
        }
        mDatabind.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mDatabind.recyclerView.adapter = adapter

        adapter.setOnItemClickListener { adapter, view, position ->
            leftEarItemList.clear()
            rightEarItemList.clear()
            val itemData = adapter?.getItem(position) as FittingRecordsData.Data.Record
            Logger.log("itemData.leftData:${itemData.leftData.size} ---:${itemData.leftData}")
            // Each left and right point becomes an AudiogramItemBean with the flag set to false. A
            // record with no points yields an empty list.
            itemData.leftData.forEach {
                leftEarItemList.add(AudiogramItemBean(it.frequency,it.volume,false))
            }
            Logger.log("itemData.rightData:${itemData.rightData.size} ---:${itemData.rightData}")
            itemData.rightData.forEach {
                rightEarItemList.add(AudiogramItemBean(it.frequency,it.volume,false))
            }
            TEST_MODE = itemData.fittingObject
            val bundle = Bundle()
            bundle.putInt("TEST_CHANNELS_NUMBER", chNum)
            bundle.putInt("TEST_MODE", TEST_MODE)
            // The casts hold because mutableListOf creates a java.util.ArrayList on the JVM, and
            // putParcelableArrayList requires that type.
            bundle.putParcelableArrayList("TEST_LEFT_EAR_MODE_BEAN", leftEarItemList as ArrayList<AudiogramItemBean>)
            bundle.putParcelableArrayList("TEST_RIGHT_EAR_MODE_BEAN", rightEarItemList as ArrayList<AudiogramItemBean>)
            findNavControllerForFragment().navigateThrottled(R.id.fittingRecordsDetailsFragment, bundle = bundle)
        }

        // Listen for list item button click events
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.delete -> {
                    val data = adapter?.getItem(position) as FittingRecordsData.Data.Record
                    deleteFittingDatasTips(data.id)
                }
            }
        }

        // A null or empty stored token selects the local repository; any other value selects the
        // server. The confirm handler below repeats the same check to decide how deletion is done.
        if (SpStore.getString("SP_TOKEN").isNullOrEmpty()) {
            getLocalData()
        } else {
            fittingDatasList()
        }

    }

/* -------------------------------------------------- Data source -------------------------------------------------- */

    private fun fittingDatasList(){
        val params = hashMapOf<String, Any>()
        // Always requests page 0 with up to 100 records, so only that first page is ever listed.
        params["pageNum"] = 0
        params["pageSize"] = 100
        viewModel.fittingDatasList(params)
    }

    private fun deleteFittingDatas(recordId: String) {
        viewModel.deleteFittingDatas(recordId)
    }

    private fun getLocalData() {
        // Rebuilds server-shaped Record objects from local entities so the same adapter and click
        // handling serve both sources. A null result from getAll leaves both the list and the view
        // visibility untouched.
        val dao = DaoRegistry.fittingRepo
        val fittingDataList = dao.getAll()
        fittingDataList?.apply {
            mList.clear()
            if (fittingDataList.isEmpty()){
                mDatabind.recyclerView.visibility = View.GONE
                mDatabind.rootLayout.visibility = View.VISIBLE
            }else{
                mDatabind.recyclerView.visibility = View.VISIBLE
                mDatabind.rootLayout.visibility = View.GONE
                fittingDataList.forEach {

                    val leftData = it.leftData
                    val leftDataList = mutableListOf<FittingRecordsData.Data.Record.LeftData>()
                    // Null or empty point lists turn into empty lists rather than skipping the
                    // record.
                    if (leftData != null && leftData.size>0){
                        leftData.forEach {item->
                            val frequency = item.frequency
                            val volume = item.volume
                            leftDataList.add(FittingRecordsData.Data.Record.LeftData(frequency,volume))
                        }
                    }
                    val rightData = it.rightData
                    val rightDataList = mutableListOf<FittingRecordsData.Data.Record.RightData>()
                    if (rightData != null && rightData.size>0){
                        rightData.forEach {item->
                            val frequency = item.frequency
                            val volume = item.volume
                            rightDataList.add(FittingRecordsData.Data.Record.RightData(frequency,volume))
                        }
                    }

                    val fittingObject = it.fittingObject
                    val fittingTime = it.fittingTime
                    // The numeric local id is kept as a string, and deletion converts it back with
                    // toLong(): id 42 becomes "42" here and 42L again when it is deleted.
                    val id = it.id.toString()
                    val sn = it.sn
                    // Fields the local entity lacks are filled with empty strings and 0.
                    val obj = FittingRecordsData.Data.Record("","",fittingObject,fittingTime,id, leftDataList, rightDataList,sn,0,"")
                    mList.add(obj)
                }
                adapter.notifyDataSetChanged()
            }
        }
    }
    private fun deleteFittingDatasTips(recordId:String) {
        comDialog?.showConfirmDialog(
            "",
            getString(R.string.confirm_deleting_record),
            getString(R.string.confirm),
            getString(R.string.cancel),0, object : DialogHelper.ClickCallback {
                override fun onClickListener(position: Int, type: String?) {
                    // Only callback position 1 deletes; any other position does nothing here.
                    when(position){
                        1->{
                            if (SpStore.getString("SP_TOKEN").isNullOrEmpty()) {
                                // The local row is removed and the list is reloaded at once. The
                                // server path instead waits for the baseBean observer to refetch.
                                DaoRegistry.fittingRepo.delete(recordId.toLong())
                                getLocalData()
                            } else {
                                deleteFittingDatas(recordId)
                            }
                        }
                    }
                }
            })
    }
    override fun onClickListener(position: Int, type: String?) {
        // Only the "gps" type is handled, by dismissing the shared dialog; other types are
        // ignored.
        when(type){
            "gps"->{
                comDialog?.dismissDialog()
            }
        }
    }
}
