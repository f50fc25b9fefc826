// Stand-in for the B4A runtime's List: a java.util.List with B4A's member names.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;

public class List extends anywheresoftware.b4a.AbsObjectWrapper<java.util.List<Object>> {
	public void Initialize() {
		setObject(new ArrayList<>());
	}

	/**
	 * Copies the items, unlike B4A, where both lists share one list.
	 */
	public void Initialize2(java.util.List<?> items) {
		setObject(new ArrayList<>(items));
	}

	public void Add(Object item) {
		getObject().add(item);
	}

	public int getSize() {
		return getObject().size();
	}

	public void RemoveAt(int index) {
		getObject().remove(index);
	}
}
