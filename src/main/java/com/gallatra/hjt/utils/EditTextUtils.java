/*
 * An EditText that draws clear, password-toggle and extra-action icons inside its right padding
 * and reacts to taps on them. A mode string read from the styled attributes decides which icons
 * appear. init, the text watcher and focus changes call updateIcons or resetIcons to choose the
 * visible bitmaps and compute rightPadding. onDraw then paints those bitmaps over the text, and
 * onTouchEvent maps an ACTION_UP inside that padding to a password toggle, an extra-button
 * callback or a clear. rightPadding is shared state: it sizes the view padding and also marks
 * where the touch zone begins.
 */
package com.gallatra.hjt.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.res.ResourcesCompat;

import com.gallatra.hjt.R;
import com.gallatra.hjt.ktx.ContextExtKt;

public class EditTextUtils extends AppCompatEditText {

    /**
     * Clear icon currently drawn; null hides it and gives it zero width in the padding sums.
     */
    private Bitmap clearBitmap; // 图标位图
    /**
     * Currently drawn password toggle: one of the two password bitmaps, or null. Its width counts
     * toward rightPadding in the non-text modes.
     */
    private Bitmap toggleIcon;
    private Bitmap hidePasswordIcon;
    private Bitmap showPasswordIcon;
    /**
     * Drawn in the same rightmost slot as toggleIcon. resetIcons keeps it, so in textext mode it
     * stays visible without focus or text.
     */
    private Bitmap extBitmap; // 扩展按钮
    private Bitmap extIconPrimary;
    private Bitmap extIconSecondary;
    /**
     * Selects extIconPrimary over extIconSecondary whenever updateIcons rebuilds the extra button.
     */
    private boolean useFirstExtIcon = true; // 切换标志
    /**
     * Pixel sizes from the x12 and x30 dimension resources, used as the icon inset from the right
     * edge and as the side of the square each icon is scaled into.
     */
    private final int defaultMargin;
    private final int defaultIconSize;

    private Bitmap clearIcon;
    private Paint paint; // 画笔对象
    private int iconMargin; // 图标与文本框边框的距离
    private int iconSize; // 图标大小
    /**
     * Right padding from XML, captured in init before any icon space is added; every padding sum
     * starts from it except the changePwd one.
     */
    private int originalPaddingRight;
    /**
     * Computed space reserved for the icons; it is applied with setPadding and also defines where
     * the touch zone in onTouchEvent begins.
     */
    private int rightPadding;
    /**
     * Pixel gap added between icons in the padding sums and in the hit thresholds.
     */
    private int spacing;// 间隔
    /**
     * Icon layout chosen by the first styled attribute: "text", "changePwd", "textext", or any
     * other value, including empty, for clear plus toggle.
     */
    private String mode;// 模式
    /**
     * Read by the text watcher, which only shows icons while the field is focused.
     */
    private boolean focused; // 是否获得焦点
    /**
     * When false, focus changes update neither the icons nor the green or white background.
     */
    private boolean backgroundEnabled = true; //是否开启焦点背景
    private EditTextUtilsCallBack callBack;
    private final Context context;

    public EditTextUtils(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        defaultMargin = getResources().getDimensionPixelSize(R.dimen.x12);
        defaultIconSize = getResources().getDimensionPixelSize(R.dimen.x30);
        mode = "";
        focused = false;
        iconMargin = defaultMargin; // 设置图标与文本框的距离
        iconSize = defaultIconSize; // 设置图标大小
        init(attrs);
    }

    public EditTextUtils(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        defaultMargin = getResources().getDimensionPixelSize(R.dimen.x12);
        defaultIconSize = getResources().getDimensionPixelSize(R.dimen.x30);
        mode = "";
        focused = false;
        iconMargin = defaultMargin; // 设置图标与文本框的距离
        iconSize = defaultIconSize; // 设置图标大小
        this.context = context;
        init(attrs);
    }

    /**
     * Hides the clear and toggle icons but keeps extBitmap, then recomputes the padding without
     * them. clearBitmap is nulled first, so getClearBtnWidth adds 0 in the text branch. Example
     * with original padding 0, no extra icon and spacing 5: text mode reserves 10 and other modes
     * 5. It redraws but does not call setPadding.
     */
    private void resetIcons() {
        clearBitmap = null;
        toggleIcon = null;
        if (mode.equals("text")) {
            rightPadding = originalPaddingRight + getClearBtnWidth() + getExtBtnWidth() + spacing + spacing;
        } else {
            rightPadding = originalPaddingRight + spacing + getExtBtnWidth();
        }
        invalidate();
    }

    /**
     * In text mode the clear icon takes the rightmost slot, iconMargin in from the edge; otherwise
     * it moves left by 2*iconMargin + iconSize, leaving that slot to the toggle or extra icon.
     * getScrollX keeps it fixed while text scrolls. Example with width 300, scroll 0, margin 12,
     * size 30 and scale 1: text mode spans x 258 to 288, other modes 204 to 234. A scale below 1
     * shrinks the square about its centre.
     */
    private void drawClearIcon(float scaleFactor, Canvas canvas) {
        int drawingPosX, drawingPosY, tempFormer, tempLater;
        if (mode.equals("text")) {
            tempFormer = (int) (getWidth() + getScrollX() - iconMargin - iconSize * (1 - scaleFactor) / 2);
            tempLater = getWidth() + getScrollX() - iconMargin;
        } else {
            tempFormer = (int) (getWidth() + getScrollX() - 3 * iconMargin - iconSize - iconSize * (1 - scaleFactor) / 2);
            tempLater = getWidth() + getScrollX() - 3 * iconMargin - iconSize;
        }
        drawingPosX = (int) (tempLater - iconSize * (scaleFactor + (1 - scaleFactor) / 2));
        drawingPosY = (int) ((getHeight() - iconSize * scaleFactor) / 2);
        // The rect is the destination. With a null source, the whole bitmap is scaled into this
        // iconSize square, whatever its pixel width.
        Rect src = new Rect(drawingPosX, drawingPosY, tempFormer, (int) (drawingPosY + iconSize * scaleFactor));
        canvas.drawBitmap(clearBitmap, null, src, paint);
    }

    /**
     * Uses the rightmost slot, the same square as the text-mode clear icon, so the toggle and
     * extra icons share one position.
     */
    private void drawIcon(Bitmap icon, float scaleFactor, Canvas canvas) {
        int iconX = (int) (getWidth() + getScrollX() - iconMargin - iconSize * (scaleFactor + (1 - scaleFactor) / 2));
        int iconY = (int) ((getHeight() - iconSize * scaleFactor) / 2);
        int iconRight = (int) (getWidth() + getScrollX() - iconMargin - iconSize * (1 - scaleFactor) / 2);
        int iconBottom = (int) (iconY + iconSize * scaleFactor);
        Rect src = new Rect(iconX, iconY, iconRight, iconBottom);
        canvas.drawBitmap(icon, null, src, paint);
    }

    /**
     * Width in bitmap pixels, or 0 when hidden; the padding sums use these widths, not iconSize.
     */
    private int getClearBtnWidth() {
        if (clearBitmap == null)
            return 0;
        return clearBitmap.getWidth();
    }

    private int getExtBtnWidth() {
        if (extBitmap == null)
            return 0;
        return extBitmap.getWidth();
    }

    /**
     * Rasterizes a drawable resource at its intrinsic size into an ARGB_8888 bitmap so it can be
     * drawn like the decoded icons. A drawable without an intrinsic size makes createBitmap throw.
     */
    private Bitmap drawableToBitmap(@DrawableRes int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Drawable drawable = context.getDrawable(resId);
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Picks the visible bitmaps for the current mode and stores the matching rightPadding, without
     * redrawing or applying it; callers follow with invalidate and setPadding. Example with
     * original padding 0, clear and toggle icons 40 px wide and spacing 5: the default mode gives
     * 40+40+10 = 90, and text mode gives 50.
     */
    private void updateIcons() {
        int width;
        int totalPadding;
        if (mode.equals("text")) {
            clearBitmap = clearIcon;
            toggleIcon = null;
            width = getClearBtnWidth();
            totalPadding = originalPaddingRight + width + spacing + spacing;
        } else if (mode.equals("changePwd")) {
            if (toggleIcon == null) {
                // Chosen only when no toggle is set, so an icon set by a tap is kept; otherwise it
                // follows the input type's current variation.
                toggleIcon = (getInputType() & InputType.TYPE_MASK_VARIATION) == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD ? showPasswordIcon : hidePasswordIcon;
            }
            clearBitmap = null;
            // changePwd reserves only half the toggle width and ignores the original padding. With
            // a 40 px toggle that is 20, a zone onTouchEvent treats entirely as the toggle.
            totalPadding = (toggleIcon.getWidth()) / 2;
        } else if (mode.equals("textext")) {
            clearBitmap = clearIcon;
            // Both extra icons are rasterized again on every call.
            extIconPrimary = drawableToBitmap(R.drawable.vc_switch_view);
            extIconSecondary = drawableToBitmap(R.drawable.vc_change_group);
            extBitmap = useFirstExtIcon ? extIconPrimary : extIconSecondary;
            totalPadding = originalPaddingRight + getClearBtnWidth() + getExtBtnWidth() + spacing + spacing;
        } else {
            clearBitmap = clearIcon;
            if (toggleIcon == null) {
                toggleIcon = (getInputType() & InputType.TYPE_MASK_VARIATION) == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD ? showPasswordIcon : hidePasswordIcon;
            }
            totalPadding = originalPaddingRight + getClearBtnWidth() + toggleIcon.getWidth() + spacing + spacing;
        }
        rightPadding = totalPadding;
    }

    private void init(AttributeSet attrs) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // Raw 5 px gap, not scaled by screen density.
        spacing = 5;
        clearIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_edittext_clear);
        hidePasswordIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.show_password);
        showPasswordIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.hide_password);
        toggleIcon = hidePasswordIcon;
        // Captured before the setPadding below, so later sums start from the XML padding rather
        // than an already enlarged value.
        originalPaddingRight = getPaddingRight();

        // 获取自定义属性
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.EditTextUtils);
        // Attributes are read by index in styleable order: mode, the focus background flag, and
        // whether the clear icon exists.
        mode = a.getString(0);
        if (mode == null) {
            mode = "";
        }
        backgroundEnabled = a.getBoolean(1, true);
        boolean icon = a.getBoolean(2, true);
        a.recycle();
        // With clearIcon null, every later assignment from it keeps the clear button hidden and
        // zero width.
        if (!icon) {
            clearIcon = null;
            clearBitmap = null;
        }


        // For empty text, in every mode, the toggle width plus spacing is reserved while
        // toggleIcon still holds hidePasswordIcon; the toggle is hidden only after that.
        if (TextUtils.isEmpty(getText().toString())) {
            clearBitmap = null;
            rightPadding = originalPaddingRight + toggleIcon.getWidth() + spacing;
            toggleIcon = null;
        } else {
            updateIcons();
        }
        // textext overrides the branch above: the clear icon and the primary extra icon are set up
        // even for empty text, with no toggle.
        if (mode.equals("textext")) {
            clearBitmap = clearIcon;
            toggleIcon = null;
            extIconPrimary = drawableToBitmap(R.drawable.vc_switch_view);
            extIconSecondary = drawableToBitmap(R.drawable.vc_change_group);
            extBitmap = extIconPrimary;
            rightPadding = originalPaddingRight + getClearBtnWidth() + getExtBtnWidth() + spacing + spacing;
        }
        setPadding(getPaddingLeft(), getPaddingTop(), rightPadding, getPaddingBottom());

        // setTextCursorDrawable exists only from API 29.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Drawable cursorDrawable = context.getResources().getDrawable(R.drawable.ic_green_cursor);
            setTextCursorDrawable(cursorDrawable);
        }

        addTextListener();
        setTextColor(ContextExtKt.getColorX(getContext(), R.color.white));
    }

    private void addTextListener() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 文本改变时执行的操作
                if (s.length() > 0 && focused) {
                    updateIcons();
                    invalidate();
                } else {
                    resetIcons();
                }
                // Applied on every change, because updateIcons and resetIcons only store the
                // value.
                setPadding(getPaddingLeft(), getPaddingTop(), rightPadding, getPaddingBottom());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    // 获取 rightPadding 的 get 方法
    public int getRightPadding() {
        return rightPadding;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Icons are drawn after the text, so they sit on top of it in the padding area.
        super.onDraw(canvas);
        if (clearBitmap != null) {
            drawClearIcon(1.0f, canvas);
        }
        if (toggleIcon != null) {
            drawIcon(toggleIcon, 1.0f, canvas);
        }
        if (extBitmap != null) {
            drawIcon(extBitmap, 1.0f, canvas);
        }
    }


    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // Recorded even when backgroundEnabled is false, because the text watcher reads it.
        focused = gainFocus;
        // rightPadding is recomputed here but setPadding is not called; the touch zone uses the
        // new value at once, while the view padding changes on the next text change.
        if (backgroundEnabled) {
            if (gainFocus && getText().length() > 0) {
                updateIcons();
                invalidate();
            } else {
                resetIcons();
            }
            if (gainFocus) {
                setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.et_bg_green, null));
            } else {
                setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.et_bg_white, null));
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // fingerX is the distance into the right padding zone; a negative value means the tap
            // was on the text and is left to the default handling. Example: width 300 and
            // rightPadding 90 put the zone at x 210 and beyond.
            float fingerX = event.getX() - (getMeasuredWidth() - rightPadding);
            if (fingerX >= 0) {
                // Outside changePwd, a tap with fingerX at least the toggle width hits the toggle.
                // With 40 px icons and rightPadding 90, 40 to 90 toggles and 0 to 40 falls through
                // to clear. In changePwd the threshold is negative for the half-width padding, so
                // any tap in the zone toggles.
                if (toggleIcon != null && fingerX >= (mode.equals("changePwd") ? rightPadding - (toggleIcon.getWidth() + spacing) : toggleIcon.getWidth()) && !mode.equals("text")) {
                    // Only the exact text-password type becomes visible; every other type, numeric
                    // passwords included, becomes a text password.
                    if (getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        setSelection(getText().length());
                        toggleIcon = showPasswordIcon;
                        invalidate();
                    } else {
                        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        setSelection(getText().length());
                        toggleIcon = hidePasswordIcon;
                        invalidate();
                    }
                } else if (extBitmap != null && fingerX >= (mode.equals("textext") ? rightPadding - (extBitmap.getWidth() + spacing) : extBitmap.getWidth()) && !mode.equals("text")) {

                    // Without a callback, the tap only redraws.
                    if (callBack != null) {
                        callBack.onExtBtnClick(this);
                    }

                    invalidate();
                } else if (clearBitmap != null) {
                    // Any other touch in the padding, while the clear button is shown, clears the
                    // text, which also fires the text watcher.
                    setText("");
                    clearBitmap = null;
                    invalidate();
                }
            }
        }
        // Always passed on, so the base EditText still handles the event after an icon tap.
        return super.onTouchEvent(event);
    }

    /**
     * Receives onExtBtnClick when the extra button is tapped; a null value disables the callback.
     */
    public void setCallBack(EditTextUtilsCallBack callBack) {
        this.callBack = callBack;
    }
}
