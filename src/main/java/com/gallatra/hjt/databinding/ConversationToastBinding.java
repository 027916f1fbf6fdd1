/*
 * Inflates the conversation_toast layout and wraps its RelativeLayout root and its single message
 * TextView. bind throws if the message_text id is absent.
 */
package com.gallatra.hjt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallatra.hjt.R;

/**
 * 视图绑定类。
 */
public final class ConversationToastBinding implements ViewBinding {
    /**
     * 消息文本视图。
     */
    @NonNull
    public final TextView messageText;

    /**
     * 根布局。
     */
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * 构造函数。
     *
     * @param rootLayout 根布局
     * @param messageText 消息文本视图
     */
    private ConversationToastBinding(@NonNull RelativeLayout rootLayout,
            @NonNull TextView messageText) {
        this.rootLayout = rootLayout;
        // The message TextView is stored by reference, so setting text through it changes the
        // inflated view directly.
        this.messageText = messageText;
    }

    /**
     * 获取根视图。
     *
     * @return 根视图
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * 解析布局。
     *
     * @param inflater 布局解析器
     * @return 视图绑定
     */
    @NonNull
    public static ConversationToastBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ConversationToastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the layout root rather than parent; parent,
        // when given, is used only to create LayoutParams.
        View root = inflater.inflate(R.layout.conversation_toast, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 绑定视图。
     *
     * @param rootView 根视图
     * @return 视图绑定
     */
    @NonNull
    public static ConversationToastBinding bind(@NonNull View rootView) {
        int id = R.id.message_text;
        // A view with this id that is not a TextView fails with a ClassCastException at this
        // assignment, because findChildViewById's return type is generic.
        TextView messageText = ViewBindings.findChildViewById(rootView, id);
        if (messageText == null) {
            // The thrown message carries the resource name, ending in id/message_text.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a RelativeLayout, or this cast throws a ClassCastException after the
        // message view was already found.
        return new ConversationToastBinding((RelativeLayout) rootView, messageText);
    }
}
