package Automation.BDaq;

/**
 *  This indexer contains a list of SignalDrop values, the clock sources of each channel of an associated counter control object
 */
public class CounterClockSourceIndexer extends CounterIndexer<SignalDrop> {
    protected CounterClockSourceIndexer(long nativeIndexer)
    {
        super(nativeIndexer, SignalDrop[].class, new Converter<SignalDrop>() {

            @Override
            public SignalDrop convert(int value) {
                return Utils.toSignalDrop(value);
            }
        });
    }
}
