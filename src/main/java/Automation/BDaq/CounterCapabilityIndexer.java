package Automation.BDaq;

/**
 *  This indexer contains a list of CounterCapability values corresponding to an associated counter control object
 */
public class CounterCapabilityIndexer extends CounterIndexer<CounterCapability> {
    protected CounterCapabilityIndexer(long nativeIndexer)
    {
        // Passes the array class token and a converter that maps each native int through
        // Utils.toCounterCapability.
        super(nativeIndexer, CounterCapability[].class, new Converter<CounterCapability>() {

            @Override
            public CounterCapability convert(int value) {
                return Utils.toCounterCapability(value);
            }
        });
    }
}
