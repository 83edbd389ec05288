package Automation.BDaq;

/**
 *  This indexer contains a list of SignalDrop values, the trigger sources of each channel of an associated counter control object
 */
public class CounterTriggerSourceIndexer extends CounterIndexer<SignalDrop> {
    protected CounterTriggerSourceIndexer(long nativeIndexer)
    {
        super(nativeIndexer, SignalDrop[].class, new Converter<SignalDrop>() {

            @Override
            public SignalDrop convert(int value) {
                return Utils.toSignalDrop(value);
            }
        });
    }
}
