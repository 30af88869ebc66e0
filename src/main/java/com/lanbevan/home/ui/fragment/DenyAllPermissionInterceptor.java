/*
 * Returns false for every request, whatever the URL, permissions or action, so nothing is
 * intercepted here.
 */
package com.lanbevan.home.ui.fragment;

import com.just.agentweb.PermissionInterceptor;

/**
 * 自定义的web权限拦截器
 */
public final class DenyAllPermissionInterceptor implements PermissionInterceptor {

    @Override
    public boolean intercept(String url, String[] permissions, String action) {
        return false;
    }
}
