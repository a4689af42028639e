package calls;

// One incoming method call on a plugin channel: its name and its arguments.
public class MethodCallInfo {
    public String method;
    /**
     * May be any object or null, so the receiver must check its type.
     */
    public Object arguments;
}
