// Stand-in for B4A's AbsObjectWrapper: a B4A type that wraps an Android object.
package anywheresoftware.b4a;

public class AbsObjectWrapper<T> {
	private Object object;

	public void setObject(T object) {
		this.object = object;
	}

	@SuppressWarnings("unchecked")
	public T getObject() {
		if (object == null)
			throw new RuntimeException("Object should first be initialized (" + getClass().getSimpleName() + ").");
		return (T) object;
	}

	@SuppressWarnings("unchecked")
	public T getObjectOrNull() {
		return (T) object;
	}

	public boolean IsInitialized() {
		return object != null;
	}

	public static <W extends AbsObjectWrapper<?>> W ConvertToWrapper(W wrapper, Object object) {
		((AbsObjectWrapper<?>) wrapper).object = object;
		return wrapper;
	}
}
