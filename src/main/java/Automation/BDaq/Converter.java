package Automation.BDaq;

/**
 * Maps a native int to a value of type T.
 */
interface Converter<T>
{
    T convert(int value);
}
