/*
 * Wraps one value for Hamcrest descriptions; describeTo uses appendValue, which quotes strings and
 * formats arrays.
 */
package testing.support;

import org.hamcrest.Description;
import org.hamcrest.SelfDescribing;

public class SelfDescribingValue<T> implements SelfDescribing
{
    private T value;

    public SelfDescribingValue(final T value)
    {
        this.value = value;
    }

    @Override
    public void describeTo(Description description)
    {
        description.appendValue(value);
    }
}
