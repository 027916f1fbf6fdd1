/*
 * Iterates any Java array, including primitive arrays, through java.lang.reflect.Array, boxing
 * each element; for example, an int[] yields Integer objects.
 */
package testing.support;

import java.lang.reflect.Array;
import java.util.Iterator;

public class ArrayIterator implements Iterator<Object>
{
    private final Object array;
    private int index = 0;

    public ArrayIterator(final Object array)
    {
        // Non-arrays are rejected here. A null argument fails one step earlier, with a
        // NullPointerException from getClass.
        if (!array.getClass().isArray())
        {
            throw new IllegalArgumentException("not an array");
        }

        this.array = array;
    }

    @Override
    public boolean hasNext()
    {
        return index < Array.getLength(array);
    }

    @Override
    public Object next()
    {
        // Calling next past the end throws ArrayIndexOutOfBoundsException from Array.get, not
        // NoSuchElementException.
        return Array.get(array, index++);
    }

    @Override
    public void remove()
    {
        throw new UnsupportedOperationException("cannot remove items from an array");
    }
}
