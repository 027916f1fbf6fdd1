/*
 * Finds the declared type of one parameter of a method, identified by its name and parameter
 * count, searching a class and then its superclasses. findParameterType drives the search. It uses
 * matchesMethod to pick the method and parameterTypeOf to read the parameter at the configured
 * index, and both helpers are protected so subclasses can change these rules.
 */
package testing.support;

import java.lang.reflect.Method;

public class MethodParameterFinder
{
    private final int parameterIndex;
    private final int parameterCount;
    private final String methodName;

    public MethodParameterFinder(final String methodName, final int parameterCount, final int parameterIndex)
    {
        this.methodName = methodName;
        this.parameterCount = parameterCount;
        this.parameterIndex = parameterIndex;
    }

    protected boolean matchesMethod(final Method method)
    {
        // Synthetic methods are skipped, so a compiler-generated bridge method, whose parameters
        // are erased to types such as Object, is not chosen over the real declaration.
        return 
            method.getName().equals(methodName) &&
            method.getParameterTypes().length == parameterCount &&
            !method.isSynthetic();
    }

    protected Class<?> parameterTypeOf(final Method method)
    {
        // An index at or beyond the parameter count throws ArrayIndexOutOfBoundsException.
        return method.getParameterTypes()[parameterIndex];
    }

    public Class<?> findParameterType(Class<?> clazz)
    {
        // Walks up the class hierarchy until a matching declared method is found
        while (clazz != Object.class)
        {
            // getDeclaredMethods has no defined order, so if two overloads share the name and
            // count, which one is matched is unspecified. A declaration in a subclass always wins
            // over one in its superclass.
            for (Method method : clazz.getDeclaredMethods())
            {
                if (matchesMethod(method))
                {
                    return parameterTypeOf(method);
                }
            }

            clazz = clazz.getSuperclass();
        }

        // Reached only when no class below Object declares a matching method.
        throw new Error("Cannot determine correct type for "+methodName+"() method.");
    }
}
