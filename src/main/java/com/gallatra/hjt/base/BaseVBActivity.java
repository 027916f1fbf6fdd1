package com.gallatra.hjt.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A screen whose content is the view binding named as the type argument: the binding class's
 * static inflate(LayoutInflater) is called in onCreate and its root set as content view.
 */
public abstract class BaseVBActivity<VB extends ViewBinding> extends BaseActivity {

    protected VB viewBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = inflateBinding(getLayoutInflater());
        setContentView(viewBinding.getRoot());
    }

    @SuppressWarnings("unchecked")
    private VB inflateBinding(LayoutInflater inflater) {
        Class<?> cls = getClass();
        while (cls != null && cls.getSuperclass() != BaseVBActivity.class) {
            cls = cls.getSuperclass();
        }
        if (cls == null) {
            throw new IllegalStateException("No BaseVBActivity type argument on " + getClass());
        }
        Type type = cls.getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            throw new IllegalStateException("BaseVBActivity used without a binding type: " + getClass());
        }
        Class<VB> bindingClass = (Class<VB>) ((ParameterizedType) type).getActualTypeArguments()[0];
        try {
            Method inflate = bindingClass.getMethod("inflate", LayoutInflater.class);
            return (VB) inflate.invoke(null, inflater);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot inflate " + bindingClass.getName(), e);
        }
    }
}
