// Stand-in for ButterKnife's runtime butterknife.ButterKnife: bind() finds the target's
// generated binding class (its class name + "_ViewBinding", e.g. ImageAdapter$ViewHolder_ViewBinding
// for the inner class ImageAdapter.ViewHolder) and runs its (target, View) constructor, which
// sets the target's view fields.
package butterknife;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class ButterKnife {

    private ButterKnife() {
    }

    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView());
    }

    public static Unbinder bind(Object target, View source) {
        Class<?> targetClass = target.getClass();
        Class<?> bindingClass;
        try {
            bindingClass = Class.forName(targetClass.getName() + "_ViewBinding", true,
                    targetClass.getClassLoader());
        } catch (ClassNotFoundException e) {
            // Only the target's own class is tried; ButterKnife also looks through its
            // superclasses before giving up.
            return new Unbinder() {
                @Override
                public void unbind() {
                }
            };
        }
        try {
            Constructor<?> constructor = bindingClass.getDeclaredConstructor(targetClass, View.class);
            constructor.setAccessible(true);
            return (Unbinder) constructor.newInstance(target, source);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new RuntimeException("Unable to create binding instance.", cause);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to create binding instance for " + targetClass.getName(), e);
        }
    }
}
