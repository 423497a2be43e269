/*
 * Finds the class loader of the installed WebView implementation and reflectively calls its glue
 * class to create a provider factory, returned as an InvocationHandler. On API 28 and above the
 * loader comes from b2.w.p(); below that, from WebView's non-public getFactory method.
 */
package com.mimezo.homecountry;

import android.os.Build;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class WebViewProviderLoader {

    public static InvocationHandler loadProviderFactory()
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ClassLoader webkitLoader;
        if (Build.VERSION.SDK_INT >= 28) {
            webkitLoader = com.mimezo.b2.w.p();
        } else {
            Method getFactoryMethod = null;
            try {
                getFactoryMethod = android.webkit.WebView.class.getDeclaredMethod("getFactory");
                // setAccessible opens the non-public method to reflection, and invoke(null) calls
                // it as a static method.
                getFactoryMethod.setAccessible(true);
                Object factory = getFactoryMethod.invoke(null);
                webkitLoader = factory.getClass().getClassLoader();
            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException webviewEx) {
                // Reflection failures here are wrapped in RuntimeException, while the later steps
                // throw the declared checked exceptions.
                throw new RuntimeException(webviewEx);
            }
        }
        // initialize=false loads the class without running its static initializers.
        Class<?> providerFactoryClass =
                Class.forName(
                        "org.chromium.support_lib_glue.SupportLibReflectionUtil",
                        /*initialize=*/ false,
                        webkitLoader);
        Method createProviderFactoryMethod =
                providerFactoryClass.getDeclaredMethod("createWebViewProviderFactory");
        return (InvocationHandler) createProviderFactoryMethod.invoke(null);
    }
}
