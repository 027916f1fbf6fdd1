/*
 * Runs a network check against a server chosen from a list held by a view model, shows a percent
 * counter while it runs, and then lists the report or shows an error. onCreate wires the views and
 * observers and asks for the server list. When the list arrives it posts INIT, which picks the
 * first server and enables the button. A click sets status DETECING, whose observer re-initialises
 * the SDK net tool, starts the test and ticks the counter to 100 on a main-looper Handler. At 100
 * the report is requested with a 2000 ms timeout; the report goes to onDetectionResult, and the
 * error state shows if the REPORT_TIMEOUT message fires first.
 */
package com.gallatra.hjt.fragment.me;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatra.hjt.R;
import com.gallatra.hjt.base.BaseVBActivity;
import com.gallatra.hjt.databinding.ActivityNetworkDetectionBinding;
import com.gallatra.hjt.model.DetectionInfo;
import com.gallatra.hjt.model.ServerInfo;
import com.gallatra.hjt.sdkfw.EVSDK;
import com.gallatra.hjt.utils.EditTextUtils;
import com.gallatra.hjt.utils.JsonUtil;
import com.gallatra.hjt.utils.ServerSelectPopup;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import v3.Logger2;

public class NetworkDetectionActivity extends BaseVBActivity<ActivityNetworkDetectionBinding> implements View.OnClickListener {

    /**
     * Message codes handled in the switch of the Handler's dispatchMessage: START_TIMER ticks the
     * counter, INIT fills the server box, and REPORT_TIMEOUT ends a check whose report did not
     * come in time.
     */
    private static final int START_TIMER = 10010;
    private static final int INIT = 10011;
    private static final int REPORT_TIMEOUT = 10012;
    /**
     * In milliseconds, and used both as the delay of the REPORT_TIMEOUT message and as the timeout
     * handed to the view model's report request, so both wait the same 2 s.
     */
    private static final int REPORT_TIMEOUT_DELAY = 2000;
    private TextView unitValue; //显示百分比
    private EditTextUtils mAddress;
    /**
     * Set from the view model's LiveData, it is null until the first list arrives and again after
     * onDestroy. Index 0 is the default server, and popup positions index into it.
     */
    ArrayList<ServerInfo> serverList;
    private TextView firstInfoText;  //显示检测状态
    private Button mRedoButton; //重新检测按钮
    private ImageView image;  //状态图标
    private ImageView serverSelectIcon; //服务器选择
    private ServerSelectPopup popupWindow;
    private NetworkDetectionViewModel networkDetectVM;
    private DetectionAdapter mAdapter;  // 检测结果适配器
    /**
     * Server the next check runs against; initServerList sets it to the first entry and a popup
     * pick replaces it.
     */
    private ServerInfo selectedServer;
    /**
     * Runs from 0 to 100 and is shown as a percent; initNetTool resets it to 0, and that runs
     * before every new check.
     */
    private int progress = 0; //进度条的值
    private Handler handler;
    private TextView textContentInfo;
    private RecyclerView networkResultList;  //检测结果列表
    private View titlebar;  //头部标题返回
    private LinearLayout centerInfo; //进度条布局
    private View serverSelect;
    private LinearLayout relativeLayout;
    private TextView headInfoText;
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, NetworkDetectionActivity.class);
        context.startActivity(intent);
    }

    /**
     * Sets selected and enabled to the same value, so the button's look follows whether it can be
     * clicked.
     */
    private void setDetectButtonEnabled(boolean value) {
        mRedoButton.setSelected(value);
        mRedoButton.setEnabled(value);
    }

    /**
     * Posts the first tick at once; each later tick is rescheduled from inside the handler.
     */
    private void startTimer() {
        handler.sendEmptyMessage(START_TIMER);
    }

    private void initHandler() {
        // Built on the main looper, so every case below runs on the main thread and may update
        // views directly; the switch runs after super.dispatchMessage has done its default
        // handling.
        handler = new Handler(getMainLooper()) {
            @Override
            public void dispatchMessage(@NonNull Message msg) {
                super.dispatchMessage(msg);
                switch (msg.what) {
                    case START_TIMER: {
                        // 更新进度到前台
                        progress += 1;
                        unitValue.setText(progress + "%");
                        // One step every 150 ms. The first tick is sent at once, so reaching 100
                        // takes 99 delays, about 14.85 s, after which the timer stops and the
                        // report is requested.
                        if (progress < 100) {
                            handler.sendEmptyMessageDelayed(START_TIMER, 150);
                        } else {
                            // Drops any tick still queued, then arms the timeout message before
                            // the report request; the callback removes it again when a report
                            // comes back.
                            handler.removeMessages(START_TIMER);
                            handler.sendEmptyMessageDelayed(REPORT_TIMEOUT, REPORT_TIMEOUT_DELAY);
                            networkDetectVM.getNetWorkReportAsyncTimeOut(REPORT_TIMEOUT_DELAY, t -> {
                                // Cancels the pending timeout so that, for a report in time,
                                // handleDetectFailure does not also run.
                                handler.removeMessages(REPORT_TIMEOUT);
                                // runOnUiThread keeps the view updates on the main thread,
                                // whichever thread calls back; a report after destroy is dropped.
                                runOnUiThread(() -> {
                                    if (!isDestroyed()) onDetectionResult(t);
                                });
                                return Unit.INSTANCE;
                            });
                        }
                        break;
                    }

                    // Reached only when no report callback removed this message within
                    // REPORT_TIMEOUT_DELAY of the counter hitting 100.
                    case REPORT_TIMEOUT: {
                        handleDetectFailure();
                        Logger2.debug("dispatch message " + msg.what);
                        break;
                    }

                    // Posted by onServerListChanged, so the server box is filled on the main
                    // thread after the LiveData delivers a list.
                    case INIT:
                        Logger2.debug("dispatch message " + msg.what);
                        initServerList();
                        break;
                }
            }
        };
    }


    /**
     * 初始化网络检测模块
     */
    private void initNetTool() {
        // Resetting here means each new check, and each failure path through handleDetectFailure,
        // leaves the counter at 0.
        progress = 0;
        // 初始化网络工具
        if (this.selectedServer != null && !TextUtils.isEmpty(this.selectedServer.getAddress())) {
            // The SDK takes the port as a string, and the app's files directory becomes the tool's
            // disk folder. Without a server that has an address, the detect button is disabled
            // instead.
            EVSDK.getInstance().getAppService().nettoolInit(this.selectedServer.getAddress(), String.valueOf(this.selectedServer.getPort()));
            String diskFilePath = this.getFilesDir().getPath();
            // 磁盘空间读写
            EVSDK.getInstance().getAppService().setDiskfileDir(diskFilePath);
        } else {
            setDetectButtonEnabled(false);
        }
    }

    /**
     * position indexes serverList in popup order. Only the selection changes here; the SDK picks
     * it up when the next DETECING status runs initNetTool.
     */
    private void onServerSelected(int position) {
        setDetectButtonEnabled(true);
        this.selectedServer = serverList.get(position);
        mAddress.setText(selectedServer.getAddress());
        mAddress.setTextColor(ContextCompat.getColor(this, R.color.blue_60));
    }

    /**
     * Undoes the highlighted look that showServerPopup set on the arrow and the address box.
     */
    private void onPopupDismissed() {
        serverSelectIcon.setSelected(false);
        mAddress.setSelected(false);
        mAddress.setBackground(ContextCompat.getDrawable(this, R.drawable.input_bg_normal));
    }

    /**
     * 初始化控件
     */
    private void initData() {
        // All five views share onClick, which tells them apart by identity.
        titlebar.setOnClickListener(this);
        mRedoButton.setOnClickListener(this);
        serverSelect.setOnClickListener(this);
        serverSelectIcon.setOnClickListener(this);
        mAddress.setOnClickListener(this);
        LinearLayoutManager linearLayout = new LinearLayoutManager(this);
        linearLayout.setOrientation(LinearLayoutManager.VERTICAL);
        networkResultList.setLayoutManager(linearLayout);
        networkResultList.setFocusableInTouchMode(false);
        serverSelect.setEnabled(true);
    }

    /**
     * Binds fields to generated views; the address box starts as display-only and the detect
     * button stays disabled until a server list arrives.
     */
    private void initView() {
        firstInfoText = viewBinding.thirdTextView;
        unitValue = viewBinding.firstTextView;
        mRedoButton = viewBinding.button;
        titlebar = viewBinding.relativeLayout;
        centerInfo = viewBinding.firstLinearLayout;
        textContentInfo = viewBinding.fourthTextView;
        networkResultList = viewBinding.recyclerView;
        serverSelect = viewBinding.loadingButton;
        relativeLayout = viewBinding.thirdLinearLayout;
        serverSelectIcon = viewBinding.secondImageView;
        mAddress = viewBinding.inputField;
        headInfoText = viewBinding.secondTextView;
        image = viewBinding.firstImageView;
        mAddress.setSelected(true);
        mAddress.setClickable(false);
        mAddress.setEnabled(false);
        setDetectButtonEnabled(false);
    }


    /**
     * The three observers are bound to this activity's lifecycle, so they are delivered only while
     * it is at least started and are removed at destroy.
     */
    private void initViewModel() {
        this.networkDetectVM = NetworkDetectionViewModelKt.getNetworkDetectVM(this);
        this.networkDetectVM.getCanRedected().observe(this, this::updateRedetectVisibility);
        this.networkDetectVM.getStatusLivedata().observe(this, this::onDetectStatusChanged);
        this.networkDetectVM.getServerListLiveData().observe(this, this::onServerListChanged);
    }

    /**
     * canRetry comes from the view model; INVISIBLE keeps the retry view's space in the layout, so
     * the rest does not shift.
     */
    private void updateRedetectVisibility(Boolean canRetry) {
        if (canRetry) {
            viewBinding.loadingButton.setVisibility(View.VISIBLE);
        } else {
            viewBinding.loadingButton.setVisibility(View.INVISIBLE);
        }
    }

    private void onDetectStatusChanged(NetworkDetectionViewModel.DetectStatus status) {
        switch (status) {
            case START: {
                serverSelectIcon.setEnabled(true);
                break;
            }
            // Stops any running test and uninitialises the tool first, so initNetTool starts again
            // with the currently selected server. The updateUIStatus(false) here is matched by
            // updateUIStatus(true) after a successful report.
            case DETECING: {
                // 停止之前的检测
                EVSDK.getInstance().getAppService().nettoolTestStop();
                EVSDK.getInstance().getAppService().nettoolUninit();
                initNetTool();
                networkDetectVM.updateUIStatus(false);
                relativeLayout.setVisibility(View.GONE);
                centerInfo.setVisibility(View.VISIBLE);
                networkResultList.setVisibility(View.GONE);
                image.setImageResource(R.drawable.picture);
                serverSelectIcon.setEnabled(false);
                //重新启动检测
                textContentInfo.setText(R.string.initializing_developer);

                // The counter is time based and does not follow the SDK test; only reaching 100
                // triggers the report request.
                startDetection();
                startTimer();
                break;
            }
            case SUCCESS: {
                serverSelectIcon.setEnabled(true);
                break;
            }
            // Reached through showErrorState or a non-zero error code; it hides the result list
            // and percent and offers the redo button again.
            case ERROR: {
                networkResultList.setVisibility(View.GONE);
                unitValue.setVisibility(View.GONE);
                mRedoButton.setVisibility(View.VISIBLE);
                mRedoButton.setText(getString(R.string.detect_again));
                image.setImageResource(R.drawable.cross);
                serverSelectIcon.setEnabled(true);
                break;
            }
            default:
                break;
        }
    }

    private void onServerListChanged(List<ServerInfo> serverInfos) {
        // The cast needs the LiveData to hold an ArrayList, otherwise it throws
        // ClassCastException; the box itself is filled later through the INIT message.
        this.serverList = (ArrayList<ServerInfo>) serverInfos;
        handler.sendEmptyMessage(INIT);
        EVSDK.getInstance().getAppService().nettoolInit("", "");
    }

    /**
     * Marks the check failed in text and in status; the ERROR observer then swaps in the cross
     * icon and the redo button.
     */
    private void showErrorState() {
        setServerSelectable(false);
        firstInfoText.setText(R.string.detect_fail);
        textContentInfo.setText(getString(R.string.network_problem_use_web));
        networkDetectVM.updateDetectStatu(NetworkDetectionViewModel.DetectStatus.ERROR);
    }

    /**
     * Reads serverList.size(), so a list must be set. The text is blue only when selectable with
     * more than one server: true with 3 servers gives blue_85, while true with 1 server, or any
     * false, gives gray_40.
     */
    private void setServerSelectable(boolean value) {
        int color = (!value || serverList.size() <= 1) ? R.color.gray_40 : R.color.blue_85;
        mAddress.setTextColor(ContextCompat.getColor(this, color));
        mAddress.setSelected(value);
        serverSelectIcon.setClickable(value);
        serverSelectIcon.setImageResource(value ? R.drawable.arrow_down : R.drawable.arrow_down_dark);
        mAddress.setClickable(value);
    }

    /**
     * The list comes back through the server list observer, not from this call; with no app
     * service nothing is requested and the box stays empty.
     */
    private void loadServerList() {
        // 获取服务器列表
        if (EVSDK.getInstance().getAppService() != null) {
            networkDetectVM.updateNetWorkDetectServerList();
        }
    }

    /**
     * Shows the error, then resets the counter and re-initialises the tool with the selected
     * server, so a redo starts with progress at 0.
     */
    private void handleDetectFailure() {
        runOnUiThread(this::showErrorState);
        initNetTool();
    }

    /**
     * popupWindow exists only when initServerList saw more than one server, so with a single
     * server, clicks on the box do nothing.
     */
    private void showServerPopup() {
        if (popupWindow != null) {
            popupWindow.show();
            serverSelectIcon.setSelected(true);
            mAddress.setSelected(true);
            mAddress.setBackground(ContextCompat.getDrawable(this, R.drawable.input_bg_active));
        }
    }

    /**
     * 更新ip地址选择框
     */
    public void initServerList() {
        // For a null or empty list, the box shows a hint, the arrow is hidden and detection stays
        // disabled.
        if (serverList == null || serverList.isEmpty()) {
            String hint = getString(R.string.no_server);
            SpannableStringBuilder ssb = new SpannableStringBuilder(hint);
            ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.gray_65)), 0, 0, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            serverSelectIcon.setVisibility(View.INVISIBLE);
            mAddress.setText("");
            mAddress.setHint(ssb);
            setDetectButtonEnabled(false);
        } else {
            Logger2.info("serverList : " + serverList.size());
            // The first server is the default and the SDK is initialised with it right away, so a
            // check can start without opening the popup.
            this.selectedServer = serverList.get(0);
            // 重新初始化网络工具
            EVSDK.getInstance().getAppService().nettoolInit(selectedServer.getAddress(), String.valueOf(selectedServer.getPort()));
            setDetectButtonEnabled(true);
            mAddress.setText(serverList.get(0).getAddress());
            if (serverList.size() > 1) {
                serverSelectIcon.setVisibility(View.VISIBLE);
                // A new popup is built on every list update and replaces the old one; picks come
                // back as positions into serverList.
                this.popupWindow = new ServerSelectPopup(this, viewBinding.inputField, serverList);
                this.popupWindow.setOnItemListener(this::onServerSelected);
                this.popupWindow.setOnDismissListener(this::onPopupDismissed);
            } else {
                serverSelectIcon.setVisibility(View.GONE);
                mAddress.setText(serverList.get(0).getAddress());
                mAddress.setTextColor(ContextCompat.getColor(this, R.color.gray_40));
            }
        }
    }

    /**
     * Stops further ticks, so the counter freezes at its current value; the null check covers
     * calls made before onCreate has built the handler.
     */
    public void cancelProgressTimer() {
        if (handler != null) {
            handler.removeMessages(START_TIMER);
        }
    }

    @SuppressLint("StringFormatMatches")
    public void onDetectionResult(String result) {
        cancelProgressTimer();
        if (!TextUtils.isEmpty(result)) {
            setServerSelectable(true);
            try {
                DetectionInfo mDetectionInfo = JsonUtil.fromJson(result, DetectionInfo.class);
                Logger2.info("detectionInfo : " + mDetectionInfo.toString());
                if (mDetectionInfo.getErr_code() == 0) {
                    // The adapter is created once and reused; later checks only swap in the new
                    // reports.
                    if (mAdapter == null) {
                        mAdapter = new DetectionAdapter(this, mDetectionInfo.getReport());
                        networkResultList.setAdapter(mAdapter);
                    } else {
                        mAdapter.setReports(mDetectionInfo.getReport());
                    }
                    centerInfo.setVisibility(View.GONE);
                    networkResultList.setVisibility(View.VISIBLE);
                    image.setImageResource(R.drawable.picture);
                    networkDetectVM.updateUIStatus(true);
                    networkDetectVM.updateDetectStatu(NetworkDetectionViewModel.DetectStatus.SUCCESS);
                } else {
                    firstInfoText.setText(R.string.detect_fail);
                    // The numeric error code is formatted into the detection_error string.
                    textContentInfo.setText(getString(R.string.detection_error, mDetectionInfo.getErr_code()));
                    networkDetectVM.updateDetectStatu(NetworkDetectionViewModel.DetectStatus.ERROR);
                }
            } catch (Exception e) {
                Logger2.error("get json result error:" + result);
                Logger2.error("get json result error:" + e.getMessage());
                handleDetectFailure();
            }
        } else {
            Logger2.info("no network");
            handleDetectFailure();
        }
    }

    /**
     * Starts the SDK test for the server set up by initNetTool, then switches the panel to its
     * running look: redo hidden and the counter shown in black.
     */
    private void startDetection() {
        Logger2.debug("Start Detece with " + this.selectedServer);
        EVSDK.getInstance().getAppService().nettoolTestStart();
        mRedoButton.setVisibility(View.GONE);
        textContentInfo.setVisibility(View.VISIBLE);
        firstInfoText.setText(getString(R.string.checking_login));
        unitValue.setVisibility(View.VISIBLE);
        unitValue.setTextColor(ContextCompat.getColor(this, R.color.black));
    }

    @Override
    public void onClick(View v) {
        // Both the redo button and the retry view start a check by setting DETECING, and both lock
        // server picking.
        if (v == titlebar) {
            onBackPressed();
        } else if (v == mRedoButton) {
            //开始检测
            networkDetectVM.updateDetectStatu(NetworkDetectionViewModel.DetectStatus.DETECING);
            setServerSelectable(false);
        } else if (v == serverSelect) {
            //重新检测
            setServerSelectable(false);
            networkDetectVM.updateDetectStatu(NetworkDetectionViewModel.DetectStatus.DETECING);
        } else if (v == serverSelectIcon || v == mAddress) {
            showServerPopup();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the handler must exist before a server list can post INIT, and the views
        // must be bound before initNetTool may disable the button.
        super.onCreate(savedInstanceState);
        initHandler();
        initView();
        initData();
        initViewModel();
        initNetTool();
        loadServerList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger2.info("onDestroy()");
        // Stops and uninitialises the SDK net tool, the same pair the DETECING branch runs before
        // each new check.
        EVSDK.getInstance().getAppService().nettoolTestStop();
        EVSDK.getInstance().getAppService().nettoolUninit();
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        // From here on, setServerSelectable would throw, since it reads serverList.size(), so the
        // report timeout, which leads there, is removed too.
        serverList = null;
        cancelProgressTimer();
        handler.removeMessages(REPORT_TIMEOUT);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Logger2.info("onStart()");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger2.info("onStop()");
    }
}
