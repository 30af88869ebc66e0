// Stand-in for AgentWeb's AgentWebUIControllerImplBase (see AgentWeb.java): UI hooks (dialogs,
// loading) the app may override; the stand-in shows none.
package com.just.agentweb;

public class AgentWebUIControllerImplBase {

    public AgentWebUIControllerImplBase() {
    }
}
