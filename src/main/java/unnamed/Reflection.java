package unnamed;

public class Reflection {
    private static final KotlinReflectionFactory factory;

    static {
        KotlinReflectionFactory impl = null;
        try {
            impl = (KotlinReflectionFactory)Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl")
                    .newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException ignored) {
        }

        // Falls back to the plain factory when the Kotlin reflection class is missing or unusable,
        // so factory is never null.
        factory = impl != null ? impl : new KotlinReflectionFactory();
    }

    public static KClass getKotlinClass(Class jClass) {
        return Reflection.factory.createKotlinClass(jClass);
    }

    public static String renderType(KotlinLambda lambda) {
        return Reflection.factory.renderLambdaToString(lambda);
    }
}
