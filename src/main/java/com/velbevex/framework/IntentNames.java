package com.velbevex.framework;

/**
 * The package comes from IntentNames itself, so subclasses in other packages still get names under
 * com.velbevex.framework.
 */
public abstract class IntentNames {
    //- [Begin] 包名相关 -------------------------------------------------------//

    private static final String packageName = IntentNames.class.getPackage().getName();
    /**
     * These prefixes must be declared above appExitAction. Static fields initialise in order, so a
     * prefix declared later would still be null when it is used.
     */
    private static final String broadcastPrefix = packageName + ".intent.broadcast.";
    private static final String actionPrefix = packageName + ".intent.action.";
    private static final String servicePrefix = packageName + ".service.";

    protected IntentNames() {
    }

    //- [End] 包名相关 ---------------------------------------------------------//

    //- [Begin] Action定义 -----------------------------------------------------//

    public static final String appExitAction = broadcastName("BROADCAST_APP_EXIT");

    protected static String actionName(String name) {
        return actionPrefix + name;
    }

    /**
     * For example, "BROADCAST_APP_EXIT" becomes
     * "com.velbevex.framework.intent.broadcast.BROADCAST_APP_EXIT".
     */
    protected static String broadcastName(String name) {
        return broadcastPrefix + name;
    }

    protected static String serviceName(String name) {
        return servicePrefix + name;
    }

    //- [End] Action定义 -------------------------------------------------------//

}
