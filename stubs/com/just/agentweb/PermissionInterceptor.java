// Stand-in for AgentWeb's PermissionInterceptor (see AgentWeb.java): true blocks a permission
// request of a page.
package com.just.agentweb;

public interface PermissionInterceptor {

    boolean intercept(String url, String[] permissions, String action);
}
