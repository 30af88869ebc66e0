package webui;

import com.just.agentweb.AgentWebUIControllerImplBase;

/**
 * UI controller of the web tabs: AgentWeb's default dialogs.
 */
public class UiController extends AgentWebUIControllerImplBase {
}
