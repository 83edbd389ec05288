package Automation.BDaq;

/**
 *  This indexer contains a list of SignalDrop values, the gate sources of each channel of an associated counter control object
 */
public class CounterGateSourceIndexer extends CounterIndexer<SignalDrop> {
    protected CounterGateSourceIndexer(long nativeIndexer)
    {
        super(nativeIndexer, SignalDrop[].class, new Converter<SignalDrop>() {

            @Override
            public SignalDrop convert(int value) {
                return Utils.toSignalDrop(value);
            }
        });
    }
}
