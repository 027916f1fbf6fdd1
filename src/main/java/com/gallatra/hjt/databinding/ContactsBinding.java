/*
 * Inflates the contacts layout and gathers its eight required child views, plus the RelativeLayout
 * root, into one immutable holder. inflate builds the view tree and hands it to bind. bind looks
 * up each child by id in a fixed order and, at the first id it cannot find, throws with that id's
 * resource name instead of returning a partly filled object. The private constructor only stores
 * what bind passes it, so every public field of a constructed binding refers to a view found in
 * the tree.
 */
package com.gallatra.hjt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallatra.hjt.R;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

/**
 * 视图绑定类。
 */
public final class ContactsBinding implements ViewBinding {
    /**
     * 标题文本视图。
     */
    @NonNull
    public final TextView titleText;

    /**
     * 头像图片视图。
     */
    @NonNull
    public final ImageView avatarImage;

    /**
     * 图标图片视图。
     */
    @NonNull
    public final ImageView iconImage;

    /**
     * 容器布局。
     */
    @NonNull
    public final RelativeLayout containerLayout;

    /**
     * 进度条视图。
     */
    @NonNull
    public final CircleProgressBar progressBar;

    /**
     * 按钮布局。
     */
    @NonNull
    public final LinearLayout buttonsLayout;

    /**
     * 操作按钮。
     */
    @NonNull
    public final Button actionButton;

    /**
     * WebView视图。
     */
    @NonNull
    public final WebView webView;

    /**
     * 根布局。
     */
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * 构造函数。
     *
     * @param rootLayout 根布局
     * @param titleText 标题文本视图
     * @param avatarImage 头像图片视图
     * @param iconImage 图标图片视图
     * @param containerLayout 容器布局
     * @param progressBar 进度条视图
     * @param buttonsLayout 按钮布局
     * @param actionButton 操作按钮
     * @param webView WebView视图
     */
    private ContactsBinding(@NonNull RelativeLayout rootLayout, @NonNull TextView titleText,
            @NonNull ImageView avatarImage, @NonNull ImageView iconImage,
            @NonNull RelativeLayout containerLayout, @NonNull CircleProgressBar progressBar,
            @NonNull LinearLayout buttonsLayout, @NonNull Button actionButton,
            @NonNull WebView webView) {
        // Plain reference assignment: the binding points at the live views in the inflated tree,
        // so changes made through these fields show on screen directly.
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.iconImage = iconImage;
        this.containerLayout = containerLayout;
        this.progressBar = progressBar;
        this.buttonsLayout = buttonsLayout;
        this.actionButton = actionButton;
        this.webView = webView;
    }

    /**
     * 获取根视图。
     *
     * @return 根视图
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same object that bind received as rootView, already cast to RelativeLayout;
        // it is what a caller adds to a parent or window when inflate was not asked to attach it.
        return rootLayout;
    }

    /**
     * 解析布局。
     *
     * @param inflater 布局解析器
     * @return 视图绑定
     */
    @NonNull
    public static ContactsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the inflater has no parent to build LayoutParams from,
        // so the root's own layout_width and layout_height are not applied until the root is later
        // added somewhere.
        return inflate(inflater, null, false);
    }

    /**
     * 解析布局。
     *
     * @param inflater 布局解析器
     * @param parent 父容器
     * @param attachToParent 是否附加到父容器
     * @return 视图绑定
     */
    @NonNull
    public static ContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true. Passing parent still lets the
        // inflater create matching LayoutParams, and the call returns the layout root itself
        // rather than parent. That matters because bind below must receive the layout root, not
        // the parent.
        View root = inflater.inflate(R.layout.contacts, parent, false);
        // parent must be non-null whenever attachToParent is true; otherwise the addView call
        // throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate overloads and direct callers go through the same bind, so the required-view
        // checks are identical however the binding is created.
        return bind(root);
    }

    /**
     * 绑定视图。
     *
     * @param rootView 根视图
     * @return 视图绑定
     */
    @NonNull
    public static ContactsBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so after a break it names exactly the
        // view that was missing.
        int id;
        // Labeled block: any break jumps past the return to the throw below. The constructor is
        // reached only after all eight lookups succeed.
        missingId: {
            id = R.id.title_text;
            // findChildViewById has a generic return type, so a view that has this id but a
            // different class fails here with a ClassCastException, not with the missing-view
            // error.
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.avatar_image;
            // Lookups run in this fixed order; if several ids are absent, only the first one in
            // this sequence is reported.
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.container_layout;
            RelativeLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            // The view with this id must be a CircleProgressBar from the material loading progress
            // bar library, or a subclass of it, or the implicit cast on this assignment fails.
            CircleProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.buttons_layout;
            LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonsLayout == null) {
                break missingId;
            }

            id = R.id.action_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root is cast, not looked up. A root that is not a RelativeLayout throws a
            // ClassCastException here, after every child has already been found.
            return new ContactsBinding((RelativeLayout) rootView, titleText, avatarImage,
                    iconImage, containerLayout, progressBar, buttonsLayout, actionButton,
                    webView);
        }
        // getResourceName turns the int id into a readable name of the form package:id/entry. For
        // example, if the WebView lookup failed, the name ends in id/web_view.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers never receive a binding with absent fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
