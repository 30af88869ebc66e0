package com.wechat.ulbs;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.Utils;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-by for DataBinderMapperImpl: the same layout-to-binding map (BindingTable), with each
 * binding class looked up by name when its layout is inflated. It is used only when
 * DataBinderMapperImpl itself is not in the build (one of the 252 binding classes it names does
 * not compile), so that every other screen still binds; a layout whose binding class is missing
 * binds to null.
 */
public final class ReflectiveBinderMapper extends DataBinderMapper {

    private static final Map<String, String> CLASSES = new HashMap<>();

    static {
        for (String[] pair : BindingTable.LAYOUTS) {
            CLASSES.put(pair[0], pair[1]);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (!(tag instanceof String)) {
            throw new RuntimeException("view must have a tag");
        }
        String name = layoutName((String) tag);
        String className = name == null ? null : CLASSES.get(name);
        if (className == null) {
            return null;
        }
        try {
            Constructor<?> constructor = Class.forName(className).getConstructor(View.class, DataBindingComponent.class);
            return (ViewDataBinding) constructor.newInstance(view, component);
        } catch (ClassNotFoundException | NoClassDefFoundError e) {
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("binding " + className + " for layout " + name, e);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        String name = tag == null ? null : layoutName(tag);
        if (name == null || !CLASSES.containsKey(name)) {
            return 0;
        }
        Context context = Utils.getApp();
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /** "layout/NAME_0" -> NAME. */
    static String layoutName(String tag) {
        if (!tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return null;
        }
        return tag.substring("layout/".length(), tag.length() - 2);
    }
}
