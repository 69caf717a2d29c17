/*
 * Phone stand-in: takes the place of the framework's EGLContext on the test classpath, which
 * would reach native EGL code that the host does not have. getEGL() answers with a plain EGL10
 * that offers one configuration and succeeds at whatever else it is asked.
 */
package javax.microedition.khronos.egl;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {

    private static final EGLDisplay DISPLAY = new EGLDisplay() {
    };
    private static final EGLConfig CONFIG = new EGLConfig() {
    };

    private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(),
            new Class<?>[] {EGL10.class}, new InvocationHandler() {
                public Object invoke(Object proxy, Method method, Object[] args) {
                    String name = method.getName();
                    if (name.equals("eglChooseConfig")) {
                        EGLConfig[] configs = (EGLConfig[]) args[2];
                        if (configs != null && configs.length > 0) configs[0] = CONFIG;
                        ((int[]) args[4])[0] = 1;
                    }
                    if (name.equals("eglGetDisplay") || name.equals("eglGetCurrentDisplay")) return DISPLAY;
                    if (name.equals("eglGetCurrentContext")) return EGL10.EGL_NO_CONTEXT;
                    // Every boolean call reports success and int calls give 0, where real EGL
                    // returns false on failure.
                    if (method.getReturnType() == boolean.class) return true;
                    if (method.getReturnType() == int.class) return 0;
                    return null;
                }
            });

    public static EGL getEGL() {
        return EGL_INSTANCE;
    }

    public abstract GL getGL();
}
