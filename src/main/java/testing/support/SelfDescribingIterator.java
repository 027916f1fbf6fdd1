/*
 * Adapts an iterator into one of Hamcrest SelfDescribing items by wrapping each element in a
 * SelfDescribingValue as next is called. remove is passed straight to the wrapped iterator.
 */
package testing.support;

import java.util.Iterator;

import org.hamcrest.SelfDescribing;

public class SelfDescribingIterator<T> implements Iterator<SelfDescribing>
{
    private Iterator<T> iterator;

    public SelfDescribingIterator(final Iterator<T> iterator)
    {
        this.iterator = iterator;
    }

    @Override
    public SelfDescribing next()
    {
        return new SelfDescribingValue<T>(iterator.next());
    }

    @Override
    public boolean hasNext()
    {
        return iterator.hasNext();
    }

    @Override
    public void remove()
    {
        iterator.remove();
    }
}
