// Stands in for Reductor's shrunk ActionCreators (d.s.a): each method of the interface returns Action(method name, arguments).
package d.s.a;

import com.yheriatovych.reductor.Action;

import java.lang.reflect.Proxy;

public final class ActionCreators {
    public static <T> T create(Class<T> iface) {
        return iface.cast(Proxy.newProxyInstance(iface.getClassLoader(), new Class<?>[]{iface},
                (proxy, m, args) -> new Action(m.getName(), args == null ? new Object[0] : args)));
    }
}
