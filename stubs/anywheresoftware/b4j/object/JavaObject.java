// Stand-in for the JavaObject B4A library: reflection on a class, a new instance, a field and a method,
// each picked by name and by its arguments' types.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.BA;
import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class JavaObject extends anywheresoftware.b4a.AbsObjectWrapper<Object> {
	public void InitializeContext(BA ba) {
		setObject(ba.context);
	}

	public void InitializeStatic(String className) throws ClassNotFoundException {
		setObject(Class.forName(className));
	}

	public void InitializeNewInstance(String className, Object[] args) throws Exception {
		for (Constructor<?> c : Class.forName(className).getConstructors())
			if (fits(c.getParameterTypes(), args)) {
				setObject(c.newInstance(args));
				return;
			}
		throw new NoSuchMethodException(className + " has no constructor for these arguments");
	}

	public Object GetField(String name) throws Exception {
		return type().getField(name).get(getObject());
	}

	public Object RunMethod(String name, Object[] args) throws Exception {
		for (Method m : type().getMethods())
			if (m.getName().equals(name) && fits(m.getParameterTypes(), args))
				return m.invoke(getObject() instanceof Class ? null : getObject(), args);
		throw new NoSuchMethodException(type().getName() + "." + name);
	}

	/** The class that was initialized static, else the object's class. */
	private Class<?> type() {
		return getObject() instanceof Class ? (Class<?>) getObject() : getObject().getClass();
	}

	private static boolean fits(Class<?>[] types, Object[] args) {
		if (types.length != args.length)
			return false;
		for (int i = 0; i < types.length; i++)
			if (args[i] != null && !MethodType.methodType(types[i]).wrap().returnType().isInstance(args[i]))
				return false;
		return true;
	}
}
