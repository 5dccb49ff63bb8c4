/*
 * Routes Kotlin reflection calls through one ReflectionFactory chosen once at class load: the full
 * kotlin-reflect implementation when it can be loaded, otherwise the basic factory.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KClass;

public class Reflection {
    private static final ReflectionFactory factory;

    static {
        ReflectionFactory impl = null;
        try {
            impl = (ReflectionFactory)Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl")
                    .newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException ignored) {
        }

        // Any load, instantiation or cast failure leaves impl null, so the basic factory is used.
        factory = impl != null ? impl : new ReflectionFactory();
    }

    public static KClass getKotlinClass(Class jClass) {
        return Reflection.factory.createKotlinClass(jClass);
    }

    public static String renderType(Lambda lambda) {
        return Reflection.factory.renderLambdaToString(lambda);
    }
}
