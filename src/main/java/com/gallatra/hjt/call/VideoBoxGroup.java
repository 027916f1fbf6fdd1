/*
 * Builds and manages the stacked views of a call screen inside one RelativeLayout: a content
 * surface, the remote video cells, content controls, an audio-only message, a name watermark and a
 * scrolling message marquee. buildDefaultCells2 must run before most other calls, because it
 * creates the boxes they use. Remote-dependent updates return false or do nothing until the
 * RemoteBox reports ready through onRemoteCellReady. Layout changes go through one mutable
 * remoteLayoutParams object. Its size is picked from the orientation, the six-cell mode and
 * whether content is shown, all read from CacheManager and AudioSettingsCache. SDK layout, overlay
 * and text events enter through the public update and send methods.
 */
package com.gallatra.hjt.call;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ScaleGestureDetector;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.gallatra.hjt.R;
import com.gallatra.hjt.cache.AudioSettingsCache;
import com.gallatra.hjt.cache.CacheManager;
import com.gallatra.hjt.ktx.ContextExtKt;
import com.gallatra.hjt.model.RemoteWH;
import com.gallatra.hjt.model.SiteNameStyle;
import com.gallatra.hjt.model.Site;
import com.gallatra.hjt.sdk.MessageOverlayInfo;
import com.gallatra.hjt.sdk.SvcLayoutInfo;
import com.gallatra.hjt.sdkfw.EVSDK;
import com.gallatra.hjt.utils.DisplayUtils;
import com.gallatra.hjt.utils.StrokeTextView;
import com.gallatra.hjt.widget.MarqueeView;

import kotlin.Unit;

import v3.Logger2;

public class VideoBoxGroup {

    /**
     * Notified after a tap on the audio-only message has switched the call back to video.
     */
    public interface AudioClickListener {
        void onAudioClick();
    }

    /**
     * Set only by onRemoteCellReady and never cleared here; it gates layout, text, name and
     * overlay updates.
     */
    private boolean remoteCellReady = false;
    /**
     * While true, gestures reach the content box and the marquee cannot be made visible.
     */
    private boolean showContent = false;
    private final RelativeLayout parentLayout;
    private MarqueeView marqueeView;
    private LinearLayout watermarkLayout;
    private RemoteBox remoteBox;
    private ContentBox contentBox;
    private AudioClickListener audioClickListener;

    private RelativeLayout.LayoutParams fullLayoutParams;
    private RelativeLayout.LayoutParams marqueeLayoutParams;
    /**
     * Resized and re-created by the layout methods below; the same instance is handed to the
     * remote box and, while content is shown, to the content surface.
     */
    private RelativeLayout.LayoutParams remoteLayoutParams;

    /**
     * A 1x1 slot at the bottom-right corner where hidden views are parked instead of being
     * removed.
     */
    private RelativeLayout.LayoutParams miniLayoutParams;

    private AudioMessage audioMessage;

    /**
     * Layout params are built at once, but no child views exist until buildDefaultCells2 runs.
     */
    public VideoBoxGroup(RelativeLayout parent) {
        parentLayout = parent;
        initLayoutParams();
    }

    private void initLayoutParams() {
        miniLayoutParams = new RelativeLayout.LayoutParams(1, 1);
        miniLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        miniLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        remoteLayoutParams = new RelativeLayout.LayoutParams(DisplayUtils.videoWidth, DisplayUtils.videoHeight);
        remoteLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        fullLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );

        marqueeLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        // The marquee does not exist yet, so this only stores the margin, floored at 40 pixels; it
        // takes effect when the marquee is added with these params.
        setMarqueeTopMargin((int) getParentView().getResources().getDimension(R.dimen.mess_item_h
        ));
    }

    /**
     * The watermark is one faint, rotated text view centered in the layout; setDisplayName later
     * finds it as child 0, and it stays hidden until setWatermarkVisible(true).
     */
    private void createWatermark(Context context) {
        watermarkLayout = new LinearLayout(context);
        watermarkLayout.setGravity(android.view.Gravity.CENTER);
        
        StrokeTextView textView = new StrokeTextView(context, EVSDK.getInstance().getAppService().getDisplayName());
        textView.setAlpha(0.15f);
        textView.setTextColor(Color.WHITE);
        textView.setRotation(-25);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setText(EVSDK.getInstance().getAppService().getDisplayName());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.watermark_text_size));

        watermarkLayout.addView(textView);
        watermarkLayout.setVisibility(View.GONE);
    }

    /**
     * Registered as the RemoteBox listener in buildDefaultCells2; the flag must be set before
     * updateSvcLayout is called, since that method returns false while it is unset.
     */
    private void onRemoteCellReady() {
        remoteCellReady = true;
        EVSDK.getInstance().getAppService().setRemoteViewToSdk(remoteBox.getAllSurfaces());
        // A layout reported before the cells were ready is shown now.
        SvcLayoutInfo layout = CacheManager.getInstance().getSvcLayoutInfo();
        if (layout != null) {
            updateSvcLayout(layout);
        }
    }

    /**
     * Returns Unit because it is passed as a Kotlin function to AudioMessage.setOnClick. Nothing
     * happens while audio-only mode is locked or when the SDK refuses video mode; on success the
     * message is hidden and the listener, which must have been set by then, is called.
     */
    private Unit onAudioMessageClick() {
       if (!CacheManager.getInstance().isAudioOnlyLocked()) {
           Logger2.info("audioMessage : onclick");
           boolean status = EVSDK.getInstance().getAppService().setVideoMode(true);
           if (status) {
               audioMessage.setVisibility(View.GONE);
               EVSDK.getInstance().getAppService().setVideoMode(true);
               audioClickListener.onAudioClick();
           }
       }
        return Unit.INSTANCE;
    }

    /**
     * Runs when the marquee finishes its repetitions; it also drops the cached overlay in
     * CacheManager.
     */
    private void onMarqueeFinished() {
        marqueeView.setVisibility(View.GONE);
        CacheManager.getInstance().clearMessageOverlay();
    }

    private void hideMarqueeView() {
        if (null == marqueeView) {
            return;
        }
        marqueeView.setVisibility(View.GONE);
    }

    /**
     * Shows the marquee again only if it still holds a message, so a finished overlay stays
     * hidden.
     */
    private void showMarqueeIfReady() {
        if (null == marqueeView) {
            return;
        }
        if (marqueeView.hasMessage()) {
            marqueeView.setVisibility(View.VISIBLE);
            marqueeView.invalidate();
        }
    }

    /**
     * When shown, the surface is fitted to the video area for the current orientation: landscape
     * passes videoWidth by videoHeight to fitContentSize, portrait passes the swapped pair, and
     * the result overwrites the size in remoteLayoutParams. When hidden, the surface is parked in
     * the 1x1 slot and deactivated.
     */
    private void updateContentBox(boolean showContent){
        if (showContent){
            boolean isLandscape =  CacheManager.getInstance().isLandscape();
            RemoteWH remoteWH = DisplayUtils.getInstance().fitContentSize(isLandscape ? DisplayUtils.videoWidth : DisplayUtils.videoHeight, isLandscape ? DisplayUtils.videoHeight : DisplayUtils.videoWidth);
            remoteLayoutParams.width = remoteWH.widths;
            remoteLayoutParams.height = remoteWH.heights;
            contentBox.getSurfaceView().setLayoutParams(remoteLayoutParams);
            contentBox.refreshLayout();
            contentBox.setActive(true);
        } else {
            contentBox.getSurfaceView().setLayoutParams(miniLayoutParams);
            contentBox.setActive(false);
        }
    }

    /**
     * The explicit indexes set the stacking order from bottom to top: content surface, remote
     * cells, content controls, audio message, watermark, marquee.
     */
    public void buildDefaultCells2() {
        Logger2.info("buildDefaultCells()");
        remoteBox = new RemoteBox(parentLayout.getContext(), false);
        remoteBox.setSvcListener(this::onRemoteCellReady);

        contentBox = new ContentBox(parentLayout.getContext());
        parentLayout.addView(contentBox.getSurfaceView(), 1, miniLayoutParams);

        parentLayout.addView(remoteBox, 2, remoteLayoutParams);

        parentLayout.addView(contentBox.createControlView(parentLayout.getContext()), 3, contentBox.getControlLayoutParams());

        audioMessage = new AudioMessage(remoteBox.getContext());
        audioMessage.setOnClick(this::onAudioMessageClick);
        parentLayout.addView(audioMessage, 4, fullLayoutParams);
        // setAudioMode does nothing while audioMessage is null, so it has to come after the
        // message is created; the current video mode decides whether the message shows at start.
        setAudioMode(CacheManager.getInstance().isVideoMode());

        createWatermark(parentLayout.getContext());
        parentLayout.addView(watermarkLayout, 5, fullLayoutParams);

        marqueeView = new MarqueeView(parentLayout.getContext());
        marqueeView.setMarquessRepeatedListener(this::onMarqueeFinished);
        parentLayout.addView(marqueeView, 6, marqueeLayoutParams);
        // The marquee starts hidden; showMessageOverlay or showMarqueeIfReady makes it visible.
        marqueeView.setVisibility(View.GONE);

        parentLayout.setBackgroundColor(ContextExtKt.getColorX(parentLayout.getContext(), R.color.simple_Black));
    }

    public SurfaceView getContentSurface() {
        return contentBox != null ? contentBox.getSurfaceView() : null;
    }

    public View getParentView() {
        return parentLayout;
    }

    /**
     * False both before buildDefaultCells2 and while the content box is not ready.
     */
    public boolean isContentReady() {
        return contentBox != null && contentBox.isReady();
    }

    public boolean isRemoteCellReady() {
        return remoteCellReady;
    }

    /**
     * Ignored until the cells are ready.
     */
    public void refreshRemote(){
        if (remoteCellReady) {
            remoteBox.refresh();
        }
    }

    /**
     * With content hidden, this returns false without touching contentBox, so gestures are not
     * consumed.
     */
    public boolean onScale(ScaleGestureDetector detector){
        return showContent && contentBox.onScale(detector);
    }

    public boolean onPan(float x, float y){
        return showContent && contentBox.onScroll(x,y);
    }

    public void setAudioClickListener(AudioClickListener audioClickListener) {
        this.audioClickListener = audioClickListener;
    }

    public void releaseRemote() {
        if (remoteBox != null) {
            remoteBox.release();
        }
    }

    public void setRemoteCellEnabled(int index, boolean enable){
        if (remoteBox != null) {
            remoteBox.setCellEnabled(index, enable);
        }
    }

    /**
     * Does nothing before buildDefaultCells2; the size applied is whatever the caller last wrote
     * into remoteLayoutParams.
     */
    private void applyRemoteLayoutParams(){
        if (remoteBox != null) {
            Logger2.info("setLayoutParam remoteBox " + remoteLayoutParams.width + "x" + remoteLayoutParams.height);
            remoteBox.setLayoutParams(remoteLayoutParams);
        }
    }
    
    private void setLandscapeSize() {
        remoteLayoutParams.width = DisplayUtils.videoWidth;
        remoteLayoutParams.height = DisplayUtils.videoHeight;
        Logger2.info("setLandscapeWH");
        applyRemoteLayoutParams();
    }

    private void setLandscapeSixSize(){
        remoteLayoutParams.width = DisplayUtils.sixLayoutWidth;
        remoteLayoutParams.height = DisplayUtils.sixLayoutHeight;
        Logger2.info("setLandscapeWHs");
        applyRemoteLayoutParams();
    }

    /**
     * Portrait swaps the landscape dimensions: the width becomes videoHeight and the height
     * becomes videoWidth.
     */
    private void setPortraitSize(){
        remoteLayoutParams.width = DisplayUtils.videoHeight;
        remoteLayoutParams.height = DisplayUtils.videoWidth;
        Logger2.info("setPortraitWH");
        applyRemoteLayoutParams();
    }

    /**
     * Six-cell portrait fills the parent's width and uses sixLayoutWidth as the height.
     */
    private void setPortraitSixSize(){
        remoteLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        remoteLayoutParams.height = DisplayUtils.sixLayoutWidth;
        Logger2.info("setPortraitWHs");
        applyRemoteLayoutParams();
    }
    /**
     * Resizes only when both width and height differ from the target for the current orientation;
     * if one of them already matches, the size is left as it is.
     */
    private void refreshRemoteLayout2x2(){
        if (CacheManager.getInstance().isLandscape()) {
            if (remoteLayoutParams.width != DisplayUtils.videoWidth && remoteLayoutParams.height != DisplayUtils.videoHeight){
                Logger2.info("remote layout 2*2");
                setLandscapeSize();
            }
        } else {
            if (remoteLayoutParams.width != DisplayUtils.videoHeight && remoteLayoutParams.height != DisplayUtils.videoWidth){
                Logger2.info("remote layout 2*2 Portrait");
                setPortraitSize();
            }
        }
    }
    /**
     * Applies the same both-dimensions test for five- or six-cell layouts; the non-landscape
     * branch applies setLandscapeSixSize and the landscape branch applies setPortraitSixSize.
     */
    private void refreshRemoteLayout2x3(){
        if (!CacheManager.getInstance().isLandscape()) {
            if (remoteLayoutParams.width !=  DisplayUtils.sixLayoutWidth && remoteLayoutParams.height != DisplayUtils.sixLayoutHeight){
                Logger2.info("remote layout 2*3");
                setLandscapeSixSize();
            }
        } else {
            if (remoteLayoutParams.width != DisplayUtils.sixLayoutHeight && remoteLayoutParams.height !=  DisplayUtils.sixLayoutWidth){
                Logger2.info("remote layout 2*3");
                setPortraitSixSize();
            }
        }
    }

    /**
     * remoteLayoutParams is replaced by a fresh, centered object, so sizes and rules set earlier
     * are discarded before the size is chosen from orientation and isSixSplitEnabled. If content
     * is shown, the surface is refitted afterwards, and that writes the fitted size into the new
     * object.
     */
    public void setLocalLayoutSize(boolean isLoadLandscape){
        Logger2.info("setLocalLayoutSize ,is landscape " + isLoadLandscape);
        if (remoteLayoutParams != null) {
            remoteLayoutParams = new RelativeLayout.LayoutParams(DisplayUtils.videoWidth, DisplayUtils.videoHeight);
            remoteLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        }
        if (isLoadLandscape) {
            if (isSixSplitEnabled()) {
                setLandscapeSixSize();
            } else {
                setLandscapeSize();
            }
        } else {
            if (isSixSplitEnabled()) {
                setPortraitSixSize();
            } else {
                setPortraitSize();
            }
        }
        
        if (remoteBox != null) {
            remoteBox.setLayoutParams(remoteLayoutParams);
        } else {
            Logger2.info("orientation remotebox null");
        }
        if (showContent && contentBox != null && contentBox.getSurfaceView() != null) {
            Logger2.info("setLayoutParam contentBox " + remoteLayoutParams.width + "x" + remoteLayoutParams.height);
            updateContentBox(true);
        }
    }

    /**
     * The marquee can become visible only while content is hidden; hiding it also stops the
     * scrolling.
     */
    public void setMarqueeVisible(boolean visible) {
        if (null == marqueeView) {
            return;
        }
        if (visible && !showContent) {
            marqueeView.setVisibility(View.VISIBLE);
        } else {
            marqueeView.stop();
            marqueeView.setVisibility(View.GONE);
        }
    }

    public void setWatermarkVisible(boolean visible) {
        if (watermarkLayout != null) {
            watermarkLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Callers here pass isVideoMode(). False shows the audio message, zeroes the remote size,
     * clears the cells and parks the remote box in the 1x1 slot; true hides the message and
     * restores the remote layout.
     */
    public void setAudioMode(boolean isAudioMode) {
        if (audioMessage != null) {
            Logger2.info("isAudioMode : " + isAudioMode);
            audioMessage.setVisibility(isAudioMode ? View.GONE : View.VISIBLE);
            if (!isAudioMode) {
                remoteLayoutParams.width = 0;
                remoteLayoutParams.height = 0;
                remoteBox.clearCells();
                remoteBox.setLayoutParams(miniLayoutParams);
            } else {
                // audioMessage is already GONE at this point, so the guard in updateRemoteLayout
                // does not call back into setAudioMode.
                updateRemoteLayout(AudioSettingsCache.getInstance().isHardwareDecoding());
            }
        }
    }
    
    /**
     * If the audio message is visible, audio mode is reapplied instead of sizing. With hardware
     * decoding, setLocalLayoutSize runs the full size logic; without it, setContentShown(false)
     * hides content and resizes the cells.
     */
    private void updateRemoteLayout(boolean isHardwareDecoding) {
        if (audioMessage.getVisibility() == View.VISIBLE) {
            setAudioMode(false);
            return;
        }
        
        Logger2.info("updateRemoteLayout : " + isHardwareDecoding);
        remoteLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        if (isHardwareDecoding) {
            setLocalLayoutSize(CacheManager.getInstance().isLandscape());
        } else {
            setContentShown(false);
        }
        Logger2.info(" updateRemoteLayout    width : " + remoteLayoutParams.width + ",height :" + remoteLayoutParams.height);
    }

    /**
     * Requires buildDefaultCells2, since contentBox and remoteBox are used without null checks;
     * the state is also mirrored into CacheManager.
     */
    public void setContentShown(boolean shown) {
        Logger2.info("updateContent : " + shown);
        showContent = shown;
        contentBox.reset();
        
        if (shown) {
            CacheManager.getInstance().setContentShown(true);
            remoteBox.clearCells();
            remoteBox.setLayoutParams(miniLayoutParams);
            remoteBox.setShowContent(true);
            // updateContentBox must come after setLandscapeSize, because both write the size in
            // remoteLayoutParams and the later write wins.
            setLandscapeSize();
            updateContentBox(true);
            hideMarqueeView();
        } else {
            CacheManager.getInstance().setContentShown(false);
            remoteBox.setShowContent(false);
            updateContentBox(false);
            
            Logger2.info("isHardwareDecoding : " + AudioSettingsCache.getInstance().isHardwareDecoding() + ",isRemoteSixLayout : " + CacheManager.getInstance().isRemoteSixLayout());
            if (isSixSplitEnabled()) {
                if (CacheManager.getInstance().isLandscape()) {
                    setLandscapeSixSize();
                } else {
                    setPortraitSixSize();
                }
            } else {
                if (CacheManager.getInstance().isLandscape()) {
                    setLandscapeSize();
                } else {
                    setPortraitSize();
                }
            }
            // After resizing, the cells are refreshed, the marquee returns if it still holds a
            // message, and audio-only mode is reapplied when video is off.
            remoteBox.refresh();
            showMarqueeIfReady();
            if (!CacheManager.getInstance().isVideoMode()) {
                setAudioMode(false);
            }
        }
    }
    
    /**
     * Six-cell sizing needs both hardware decoding and a six-cell remote layout in the cache.
     */
    private boolean isSixSplitEnabled() {
        return AudioSettingsCache.getInstance().isHardwareDecoding() && CacheManager.getInstance().isRemoteSixLayout();
    }

    /**
     * For a local-only layout, entry 0 of the cached suit is replaced with the new name, and the
     * watermark's text view from createWatermark is updated too.
     */
    public void setDisplayName(String displayName){
        SvcLayoutInfo svcLayoutInfo = CacheManager.getInstance().getSvcLayoutInfo();
        if (svcLayoutInfo != null && svcLayoutInfo.isOnlyLocal()){
            svcLayoutInfo.getSvcSuit().set(0,displayName);
        }
        if (watermarkLayout != null) {
            StrokeTextView textView = (StrokeTextView) watermarkLayout.getChildAt(0);
            textView.setText(displayName);
        }
    }

    /**
     * Returns false until the cells are ready and the marquee exists, and true once handled, even
     * when messageOverlay is null. Audio-only mode is reapplied first when video is off.
     */
    public boolean updateMessageOverlay(MessageOverlayInfo messageOverlay){
        if(!remoteCellReady || marqueeView == null){
            return false;
        }
        if (!CacheManager.getInstance().isVideoMode()) {
            setAudioMode(CacheManager.getInstance().isVideoMode());
        }
        if (messageOverlay != null){
            Logger2.info("Update SVC Message overlay -> " + messageOverlay);
            showMessageOverlay(messageOverlay);
        }
        return true;
    }

    /**
     * An overlay that is on starts the marquee with derived colors, speed, repetition count and
     * position mode; one that is off stops and hides it.
     */
    private void showMessageOverlay(MessageOverlayInfo messageOverlay) {
        if (messageOverlay.isOn()) {
            setMarqueeVisible(true);
            int sdkType = messageOverlay.getVerticalBorder();
            // Map the overlay position to a RelativeLayout alignment rule
            int textMode;
            switch (sdkType) {
                // SDK value 0 gives 10, 2 gives 11 and 10 gives 13; any other value, for example
                // 1, falls to 12.
                case 0:
                    textMode = 10;
                    break;
                case 2:
                    textMode = 11;
                    break;
                case 10:
                    textMode = 13;
                    break;
                default:
                    textMode = 12;
                    break;
            }
            int textAlpha = messageOverlay.getTransparency();
            int displayCount = messageOverlay.getDisplayRepetitions();
            // Transparency percent becomes a two-digit hex alpha prefix for the background color
            String bgAlphaText = Integer.toHexString(Math.abs((100 - textAlpha)) * 255 / 100);
            bgAlphaText = bgAlphaText.length() < 2 ? "0" + bgAlphaText : bgAlphaText;
            int bgAlphaColor = Color.WHITE;
            try {
                if (!TextUtils.isEmpty(messageOverlay.getBackgroundColor())) {
                    String bgColor = messageOverlay.getBackgroundColor();
                    // With alpha "cc", "#336699" becomes "#cc336699", and a value without "#" gets
                    // one added; an empty color or any parse failure leaves opaque white.
                    if (bgColor.startsWith("#")) {
                        bgColor = "#" + bgAlphaText + bgColor.substring(1);
                    } else {
                        bgColor = "#" + bgAlphaText + bgColor;
                    }
                    Logger2.info("MessageOverlay: combine bg_click_item_color color: [" + bgColor + "]");
                    bgAlphaColor = Color.parseColor(bgColor);
                }
            } catch (Exception ex) {
                Logger2.error("MessageOverlay: combine bg_click_item_color color error ,Exception : " + ex);
                bgAlphaColor = Color.WHITE;
            }
            // The display speed is tripled before it reaches the marquee, so 2 becomes 6.
            int speed =  messageOverlay.getDisplaySpeed() * 3;
            marqueeView.show(messageOverlay.getContent(), bgAlphaColor, parseColorOrDefault(messageOverlay.getForegroundColor()), speed, displayCount, textMode);
        } else {
            setMarqueeVisible(false);
        }
    }

    /**
     * Null, empty or malformed strings get black.
     */
    private int parseColorOrDefault(String colorString) {
        if (TextUtils.isEmpty(colorString)) {
            colorString = "#000000";
        }
        try {
            // Color.parseColor throws IllegalArgumentException for a format it does not know, and
            // that case is caught below.
            return Color.parseColor(colorString);
        } catch (IllegalArgumentException ex) {
            Logger2.error("MessageOverlay: foreground color error ,Exception : " + ex);
            return Color.BLACK;
        }
    }

    /**
     * The top margin has a floor of 40 pixels: 30 becomes 40, and 60 stays 60.
     */
    public void setMarqueeTopMargin(int topMarginFix) {
        int marginTop = topMarginFix;
        marqueeLayoutParams.topMargin = Math.max(marginTop, 40);
        if (marqueeView != null) {
            marqueeView.setLayoutParams(marqueeLayoutParams);
        }
    }

    /**
     * Both send methods return false before the cells are ready; afterwards they pass the text and
     * requestId to the RemoteBox and return true.
     */
    public boolean sendRemoteText(String remoteText, int requestId) {
        if (!remoteCellReady) {
            return false;
        }
        
        remoteBox.updateCellText(remoteText, requestId);
        return true;
    }

    public boolean sendRemoteTextWithExtra(String extra, String remoteText, int requestId) {
        if (!remoteCellReady) {
            return false;
        }
        
        remoteBox.updateCellTextWithExtra(extra, remoteText, requestId);
        return true;
    }

    /**
     * Refused, returning false, until the RemoteBox exists and has reported ready; the cached
     * layout is replayed from onRemoteCellReady.
     */
    public boolean updateSvcLayout(SvcLayoutInfo svcLayoutInfo) {
        Logger2.info("VideoBoxGrp: updateSvcLayout remoteCellReady? " + remoteCellReady);
        if (remoteBox == null || !remoteCellReady) {
            return false;
        }

        Logger2.info("getShowContent \uff1a " + remoteBox.getShowContent() + ",size : " + svcLayoutInfo.getSvcSuit().size());

        // Five or six entries use the 2x3 sizing unless content is shown; any other count uses the
        // 2x2 sizing.
        if (svcLayoutInfo.getSvcSuit().size() == 5 || svcLayoutInfo.getSvcSuit().size() == 6) {
            if (!remoteBox.getShowContent()) {
                refreshRemoteLayout2x3();
            }
        } else {
            refreshRemoteLayout2x2();
        }
        
        remoteBox.updateSvcLayout(svcLayoutInfo);
        // After the RemoteBox has the new layout, setLocalLayoutSize rebuilds remoteLayoutParams
        // for the current orientation.
        setLocalLayoutSize(CacheManager.getInstance().isLandscape());
        if (!CacheManager.getInstance().isVideoMode()) {
            setAudioMode(false);
        }
        return true;
    }

    /**
     * Refused before the cells are ready or while the remote layout is locked in CacheManager.
     */
    public boolean setRemoteName(int width, String name) {
        if (!remoteCellReady || CacheManager.getInstance().isRemoteLayoutLocked() ) {
            return false;
        }
        
        remoteBox.updateCellName(width, name);
        return true;
    }

    /**
     * There is no null check on remoteBox, so this must follow buildDefaultCells2.
     */
    public void setSiteNameStyle(SiteNameStyle style) {
        Logger2.debug("remote apply new sitenamestyle " + style);
        remoteBox.setMsgStyle(style);
    }

    /**
     * Ignored without a RemoteBox or while the remote layout is locked.
     */
    public void setSiteRemote(Site instance){
        Logger2.info("SiteRemote : " + instance.toString());
        if (remoteBox != null && !CacheManager.getInstance().isRemoteLayoutLocked()) {
            remoteBox.setLayoutSize(instance);
        }
    }
}
