package com.gallatra.hjt.call;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.gallatra.hjt.cache.AudioSettingsCache;
import com.gallatra.hjt.cache.UiModify;
import com.gallatra.hjt.model.Site;
import com.gallatra.hjt.model.SiteNameStyle;
import com.gallatra.hjt.sdk.SvcLayoutInfo;

import java.util.ArrayList;
import java.util.List;

import v3.Logger2;

/**
 * The remote SVC area of the call screen (built by VideoBoxGroup): a fixed set of remote video
 * cells, each an SDK window with a site-name label and a text line on top, laid out as a grid of
 * the cells in use (1, 1x2, 2x2 or 2x3). The SDK renders each remote site into one of the
 * surfaces handed over by getAllSurfaces(), in cell order.
 */
public class RemoteBox extends ViewGroup {

    /** Told once, when every cell surface has been created and can be given to the SDK. */
    public interface SvcListener {
        void onSvcReady();
    }

    /** Most sites the SVC layout shows at once (2x3). */
    public static final int MAX_CELLS = 6;

    private final List<Cell> cells = new ArrayList<>();
    private final boolean fullMode;
    private SvcListener svcListener;
    private boolean svcReadyTold = false;
    private int createdSurfaces = 0;
    /** Number of cells the current SVC layout uses; the other cells are hidden. */
    private int usedCells = 1;
    private boolean showContent = false;

    /**
     * @param fullMode true lays out only the first cell over the whole box (speaker mode); false
     *                 lays out the cells in use as a grid.
     */
    public RemoteBox(Context context, boolean fullMode) {
        super(context);
        this.fullMode = fullMode;
        setBackgroundColor(Color.BLACK);
        for (int i = 0; i < MAX_CELLS; i++) {
            Cell cell = new Cell(context, i);
            cells.add(cell);
            addView(cell.root);
        }
        applyCellVisibility();
    }

    public void setSvcListener(SvcListener listener) {
        this.svcListener = listener;
        notifyReadyIfAll();
    }

    /** The cell surfaces in cell order, as the SDK expects them for setRemoteViewToSdk. */
    public Object[] getAllSurfaces() {
        Object[] surfaces = new Object[cells.size()];
        for (int i = 0; i < cells.size(); i++) {
            surfaces[i] = cells.get(i).view.getSurfaceView();
        }
        return surfaces;
    }

    public void refresh() {
        applyCellVisibility();
        requestLayout();
        invalidate();
    }

    /** Detaches the cells; the box is not used again afterwards. */
    public void release() {
        Logger2.info("RemoteBox release");
        svcListener = null;
        removeAllViews();
        cells.clear();
    }

    public void setCellEnabled(int index, boolean enable) {
        if (index < 0 || index >= cells.size()) {
            return;
        }
        cells.get(index).enabled = enable;
        refresh();
    }

    /** Hides every cell and forgets their texts (audio-only mode, content shown). */
    public void clearCells() {
        for (Cell cell : cells) {
            cell.name.setText("");
            cell.text.setText("");
            cell.text.setVisibility(View.GONE);
        }
        usedCells = 0;
        refresh();
    }

    public void setShowContent(boolean showContent) {
        this.showContent = showContent;
        refresh();
    }

    public boolean getShowContent() {
        return showContent;
    }

    /** Uses one cell per site of the layout and names them in order. */
    public void updateSvcLayout(SvcLayoutInfo svcLayoutInfo) {
        List<String> suit = svcLayoutInfo.getSvcSuit();
        // the local site alone is shown by the local view, not in a remote cell
        usedCells = svcLayoutInfo.isOnlyLocal() ? 0 : Math.min(suit.size(), cells.size());
        for (int i = 0; i < cells.size(); i++) {
            String name = i < usedCells ? suit.get(i) : null;
            cells.get(i).name.setText(name == null ? "" : name);
        }
        Logger2.info("RemoteBox updateSvcLayout cells:" + usedCells + " onlyLocal:" + svcLayoutInfo.isOnlyLocal());
        refresh();
    }

    /** Shows a text line (e.g. "muted", "no video") in the cell with the given index. */
    public void updateCellText(String text, int index) {
        Cell cell = cellAt(index);
        if (cell == null) {
            return;
        }
        cell.text.setText(text);
        cell.text.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void updateCellTextWithExtra(String extra, String text, int index) {
        String joined = TextUtils.isEmpty(extra) ? text : (TextUtils.isEmpty(text) ? extra : extra + " " + text);
        updateCellText(joined, index);
    }

    public void updateCellName(int index, String name) {
        Cell cell = cellAt(index);
        if (cell != null) {
            cell.name.setText(name);
        }
    }

    /** Applies the conference's site-name style to every cell label. */
    public void setMsgStyle(SiteNameStyle style) {
        if (style == null || TextUtils.isEmpty(style.displayMode)) {
            return;
        }
        boolean enable = "enable".equals(style.displayMode);
        int fontSize = AudioSettingsCache.getInstance().getFontSize();
        int gravity = positionGravity(style.displayPosition);
        for (Cell cell : cells) {
            cell.name.setVisibility(enable ? View.VISIBLE : View.GONE);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) cell.name.getLayoutParams();
            lp.gravity = gravity;
            cell.name.setLayoutParams(lp);
            if (!TextUtils.isEmpty(style.foregroundColor)) {
                cell.name.setTextColor(Color.parseColor(style.foregroundColor));
                cell.name.setBackgroundColor(style.getBgColor());
            }
            int size = fontSize != 0 ? fontSize : style.fontSize;
            if (size > 0) {
                cell.name.setTextSize(size);
            }
        }
    }

    /** Remembers the video size the site reports, so its cell keeps that aspect ratio. */
    public void setLayoutSize(Site site) {
        Cell cell = cellAt(site.window);
        if (cell != null && site.getWidth() > 0 && site.getHeight() > 0) {
            cell.videoWidth = site.getWidth();
            cell.videoHeight = site.getHeight();
            requestLayout();
        }
    }

    private static int positionGravity(String position) {
        if (position == null) {
            return Gravity.BOTTOM | Gravity.START;
        }
        switch (position) {
            case "posTopLeft":
                return Gravity.TOP | Gravity.START;
            case "posTopRight":
                return Gravity.TOP | Gravity.END;
            case "posBottomRight":
                return Gravity.BOTTOM | Gravity.END;
            case "posTopCenter":
                return Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            case "posBottomCenter":
                return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            default:
                return Gravity.BOTTOM | Gravity.START;
        }
    }

    private Cell cellAt(int index) {
        return index >= 0 && index < cells.size() ? cells.get(index) : null;
    }

    private int visibleCount() {
        if (showContent) {
            return 0;
        }
        return fullMode ? Math.min(1, usedCells) : usedCells;
    }

    /**
     * Cells stay VISIBLE (a hidden SurfaceView would drop its surface, which the SDK holds);
     * cells not shown are laid out at 1x1 instead, and their labels are hidden.
     */
    private void applyCellVisibility() {
        int count = visibleCount();
        for (int i = 0; i < cells.size(); i++) {
            Cell cell = cells.get(i);
            boolean shown = isCellShown(i, count);
            cell.name.setAlpha(shown ? 1f : 0f);
            cell.text.setAlpha(shown ? 1f : 0f);
        }
    }

    private boolean isCellShown(int index, int count) {
        return index < count && cells.get(index).enabled;
    }

    private void onSurfaceCreated() {
        createdSurfaces++;
        notifyReadyIfAll();
    }

    private void notifyReadyIfAll() {
        if (!svcReadyTold && svcListener != null && createdSurfaces >= cells.size() && !cells.isEmpty()) {
            svcReadyTold = true;
            svcListener.onSvcReady();
        }
    }

    /** Columns and rows of the grid for the given number of cells. */
    private static int[] grid(int count) {
        if (count <= 1) {
            return new int[]{1, 1};
        } else if (count == 2) {
            return new int[]{2, 1};
        } else if (count <= 4) {
            return new int[]{2, 2};
        }
        return new int[]{3, 2};
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int[] g = grid(visibleCount());
        int cellW = Math.max(1, width / g[0]);
        int cellH = Math.max(1, height / g[1]);
        for (Cell cell : cells) {
            cell.root.measure(MeasureSpec.makeMeasureSpec(cellW, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cellH, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = visibleCount();
        int[] g = grid(count);
        int width = r - l;
        int height = b - t;
        int cellW = Math.max(1, width / g[0]);
        int cellH = Math.max(1, height / g[1]);
        for (int i = 0; i < cells.size(); i++) {
            View child = cells.get(i).root;
            if (isCellShown(i, count)) {
                int col = i % g[0];
                int row = i / g[0];
                child.layout(col * cellW, row * cellH, (col + 1) * cellW, (row + 1) * cellH);
            } else {
                // Cells not in use keep a 1x1 frame so their surfaces stay alive for the SDK.
                child.layout(0, 0, 1, 1);
            }
        }
    }

    /** One remote site: the SDK window with its name label and text line. */
    private class Cell {
        final FrameLayout root;
        final CellSurfaceView view;
        final TextView name;
        final TextView text;
        boolean enabled = true;
        int videoWidth;
        int videoHeight;

        Cell(Context context, int index) {
            root = new FrameLayout(context);
            root.setBackgroundColor(UiModify.getVIDEO_CELL_BACKGROUND());
            view = new CellSurfaceView(SurfaceType.REMOTE, context);
            root.addView(view, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            SurfaceView surface = view.getSurfaceView();
            if (surface != null) {
                surface.getHolder().addCallback(new SurfaceHolder.Callback() {
                    private boolean counted = false;

                    @Override
                    public void surfaceCreated(@NonNull SurfaceHolder holder) {
                        Logger2.d("remote cell " + index + " surface created");
                        if (!counted) {
                            counted = true;
                            onSurfaceCreated();
                        }
                    }

                    @Override
                    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
                    }

                    @Override
                    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                        Logger2.d("remote cell " + index + " surface destroyed");
                    }
                });
            }
            name = new TextView(context);
            name.setTextColor(Color.WHITE);
            name.setMaxLines(1);
            name.setEllipsize(TextUtils.TruncateAt.END);
            name.setPadding(6, 2, 6, 2);
            root.addView(name, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.START));
            text = new TextView(context);
            text.setTextColor(Color.WHITE);
            text.setGravity(Gravity.CENTER);
            text.setVisibility(View.GONE);
            root.addView(text, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER));
        }
    }
}
