/*
 * Stand-in for the board maker's driver library and board: the counter part of the two simulated
 * boards (counter features, timer pulse, frequency meter, up/down, absolute and pulse-width
 * channels), and the sim.Board pins that apply pulses and a latch signal to a counter input.
 */
#include "bdaq.h"

#include <stddef.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

#define IN_RANGE(range, value) ((value) >= (range)[0] && (value) <= (range)[1])
#define CHANNELS 4              /* counter channels of a board */
#define TRIGGERS 1              /* counter triggers of a board */
#define TABLE_MAX 256           /* entries of an up/down channel's compare table */
#define LIST_MAX 8              /* values of one channel in an indexer */
#define TYPE_TIMER 1024         /* control types, as the Java controls create them */
#define TYPE_COUNTER 8192       /* up/down counter; the absolute counter control has it too */
#define END (-1)                /* ends a list of an indexer */
#define CH 0x10000              /* in a list of an indexer: plus the channel number */

/* ---- the board's fixed description: ordinals and codes as in the Java enums ---- */

enum { SignalNone = 0, SigInternalClock = 1, SigInternal1KHz = 2, SigInternal10MHz = 6, SigExtDigClock = 17,
       SigExtDigTrigger0 = 18, SigExtDigTrigger1 = 19, SigCntClk0 = 631, SigCntGate0 = 639 };
enum { CountingNone, DownCount, UpCount, PulseDirection, TwoPulse, AbPhaseX1, AbPhaseX2, AbPhaseX4 };
enum { AutoAdaptive, PulseCounting, PeriodInverse };

static const int kPolarities[] = { 0, 1 };                  /* Negative, Positive */
static const int kGateControl[] = { 1, 1, 1, 1 };           /* every channel has a gate */
static const int kPulseOutputs[] = { 1, 2 };                /* PositivePulse, NegativePulse */
static const int kToggleOutputs[] = { 3, 4 };               /* ToggleFromLow, ToggleFromHigh */
static const int kOutputs[] = { 0, 1, 2, 3, 4 };            /* OutNone .. ToggleFromHigh */
static const int kFmMethods[] = { AutoAdaptive, PulseCounting, PeriodInverse };
static const int kCascades[] = { 0, 1, 2 };                 /* CascadeNone, Cascade01, Cascade23 */
static const int kTriggerActions[] = { 0, 1, 2 };           /* ActionNone, DelayToStart, DelayToStop */
static const int kTriggerSources[] = { SignalNone, SigExtDigTrigger0, SigExtDigTrigger1 };
static const int kCountingTypes[] = { DownCount, UpCount, PulseDirection, TwoPulse, AbPhaseX1, AbPhaseX2, AbPhaseX4 };
static const int kSteps[] = { 0, -1, 1, 1, 1, 1, 2, 4 };    /* counts a pulse gives, by CountingType */
static const int kInitialValues[] = { 0, 1000, 1000000 };
static const int kSnapSources[] = { EvtCntPatternMatch0, EvtCntPatternMatch0 + 1,
                                    EvtCntPatternMatch0 + 2, EvtCntPatternMatch0 + 3 };
static const int kCodingTypes[] = { 0, 1 };                 /* BinaryCode, GrayCode */
static const int kBaudrates[] = { 0, 1, 2 };                /* Baud100KHz, Baud500KHz, Baud1MHz */
static const int kErrorRetTypes[] = { 0, 1, 2 };            /* RetLastValue, RetParticularValue, RetZero */
static const int kLatchEdges[] = { 0, 1, 2, 3 };            /* ActiveNone, RisingEdge, FallingEdge, BothEdge */

static const double kTmrFrequency[2] = { 0.1, 1000 };       /* Hz */
static const double kTimeout[2] = { 0, 10 };                /* s: measurement timeout, collection period */
static const double kNoiseBlockTime[2] = { 0, 0.01 };       /* s */
static const double kDelayCount[2] = { 2, 65535 };
static const double kPeriod[2] = { 0.000001, 10 };          /* s: high and low periods of a pulse */
static const double kOutCount[2] = { 1, 65535 };
static const double kResetTimes[2] = { 0, 255 };
static const double kSampleClock[2] = { 1, 1000000 };       /* Hz */

/* The per-channel lists of the indexers. */
enum { IX_CAPABILITIES, IX_CLOCKS, IX_GATES, IX_TRIGGERS, IX_SAMPLE_CLOCKS, IX_COUNT };
static const int kIndexerLists[IX_COUNT][LIST_MAX] = {
    /* Primary, InstantEventCount, TimerPulse, InstantFreqMeter, UpDownCount, BufferedPwmIn, AbsoluteCount */
    { 1, 2, 4, 5, 8, 10, 14, END },
    { SigCntClk0 + CH, SigInternal1KHz, SigInternal10MHz, END },
    { SignalNone, SigCntGate0 + CH, SigExtDigTrigger0, END },
    { SignalNone, SigCntGate0 + CH, SigExtDigTrigger0, SigExtDigTrigger1, END },
    { SigInternalClock, SigExtDigClock, END },
};

/* ---- state ---- */

/* An indexer: an array whose items are the arrays of each channel's list. */
typedef struct indexer {
    array_t all;
    array_t lists[CHANNELS];
    int values[CHANNELS][LIST_MAX];
} indexer_t;

/* A control's features: it lives as long as the control and describes its selected board. */
typedef struct features {
    unsigned kind;
    ctrl_t *ctrl;
    indexer_t indexers[IX_COUNT];
} features_t;

/* What a control keeps of the counters. */
typedef struct cntr_ctrl {
    int enabled;
    int snap;                   /* bit n: snap on EvtCntPatternMatch0 + n */
    int ticking;                /* ticker is this control's tick thread */
    pthread_t ticker;
    features_t *features;
} cntr_ctrl_t;

typedef struct tmr_channel { unsigned kind; int channel; double frequency; } tmr_channel_t;
typedef struct fm_channel { unsigned kind; int channel, method; double period; } fm_channel_t;
typedef struct pi_channel { unsigned kind; int channel, noise_filtered; double timeup; } pi_channel_t;

typedef struct ud_channel {
    unsigned kind;
    int channel, counting_type, initial, reset_times, count;
    int table[TABLE_MAX], length, next;     /* compare table and the entry to match next */
} ud_channel_t;

typedef struct abs_channel {
    unsigned kind;
    int channel, noise_filtered, coding_type, baudrate, error_ret_type, error_ret_value;
    int latch_edge, out_signal, compare0, compare0_enabled, compare1, compare1_enabled, latched, count;
} abs_channel_t;

/* The counters of a board. */
typedef struct cntr_board {
    int ready;
    int ccp_code_enabled;
    double pin_frequency[CHANNELS];         /* of the last pulses at each counter input */
    tmr_channel_t tmr[CHANNELS];
    fm_channel_t fm[CHANNELS];
    ud_channel_t ud[CHANNELS];
    abs_channel_t abs[CHANNELS];
    pi_channel_t pi[CHANNELS];
    array_t tmr_list, fm_list, ud_list, abs_list, pi_list;
} cntr_board_t;

static cntr_board_t g_cntr[BOARD_COUNT];
static pthread_cond_t g_wake = PTHREAD_COND_INITIALIZER;   /* wakes the tick threads */

/* The counters of board b, set up on first use. Called with the lock. */
static cntr_board_t *cntr_board(board_t *b)
{
    cntr_board_t *cb = &g_cntr[b - g_boards];
    if (cb->ready)
        return cb;
    for (int i = 0; i < CHANNELS; ++i) {
        cb->tmr[i] = (tmr_channel_t) { K_TMR_CHANNEL, i, 0 };
        cb->fm[i] = (fm_channel_t) { K_FM_CHANNEL, i, AutoAdaptive, 0 };
        cb->ud[i] = (ud_channel_t) { .kind = K_UD_CHANNEL, .channel = i, .counting_type = UpCount };
        cb->abs[i] = (abs_channel_t) { .kind = K_ABS_CHANNEL, .channel = i };
        cb->pi[i] = (pi_channel_t) { K_PI_CHANNEL, i, 0, 1 };
    }
    array_view(&cb->tmr_list, cb->tmr, CHANNELS, sizeof cb->tmr[0]);
    array_view(&cb->fm_list, cb->fm, CHANNELS, sizeof cb->fm[0]);
    array_view(&cb->ud_list, cb->ud, CHANNELS, sizeof cb->ud[0]);
    array_view(&cb->abs_list, cb->abs, CHANNELS, sizeof cb->abs[0]);
    array_view(&cb->pi_list, cb->pi, CHANNELS, sizeof cb->pi[0]);
    cb->ready = 1;
    return cb;
}

static cntr_ctrl_t *cntr_of(ctrl_t *c)
{
    if (!c->cntr)
        c->cntr = calloc(1, sizeof(cntr_ctrl_t));
    return c->cntr;
}

/* ---- timer ticks ---- */

static void invoke_tick(JNIEnv *env, jobject cb, void *arg)
{
    int channel = (int) (intptr_t) arg;
    jclass cls = (*env)->GetObjectClass(env, cb);
    (*env)->CallVoidMethod(env, cb, (*env)->GetMethodID(env, cls, "OnNativeEvent", "(II)V"),
        EvtCntTimer0 + channel, channel);
    (*env)->DeleteLocalRef(env, cls);
}

/* Whether c is a live control with a board whose tick thread is the calling one. A listener may
 * have stopped or disposed c, so c is looked up among the live controls before it is read. Called
 * with the lock. */
static int ticks_here(ctrl_t *c)
{
    for (ctrl_t *p = g_ctrls; p; p = p->next)
        if (p == c) {
            cntr_ctrl_t *s = c->cntr;
            return s && s->ticking && pthread_equal(s->ticker, pthread_self()) && c->board;
        }
    return 0;
}

/* The tick thread of a timer control: raises a tick for each channel of its board that has a
 * frequency, at that frequency, until the control stops it. */
static void *tick(void *arg)
{
    ctrl_t *c = arg;
    JNIEnv *env = thread_env();
    double due[CHANNELS] = { 0 }, periods[CHANNELS] = { 0 };
    LOCK();
    while (ticks_here(c)) {
        cntr_board_t *cb = cntr_board(c->board);
        double t = now_seconds(), next = 0;
        int fire = -1;
        for (int i = 0; i < CHANNELS && fire < 0; ++i) {
            double period = cb->tmr[i].frequency > 0 ? 1 / cb->tmr[i].frequency : 0;
            if (period != periods[i]) {         /* given a frequency, or a new one */
                periods[i] = period;
                due[i] = period ? t + period : 0;
            }
            if (due[i] && due[i] <= t) {
                fire = i;
                due[i] = due[i] + period > t ? due[i] + period : t + period;
            }
            if (due[i] > t && (!next || due[i] < next))
                next = due[i];
        }
        if (fire >= 0) {
            UNLOCK();
            fire_node(env, c, EvtCntTimer0, invoke_tick, (void *) (intptr_t) fire);
            LOCK();
        } else if (next) {
            struct timespec until = { (time_t) next, (long) ((next - (time_t) next) * 1e9) };
            pthread_cond_timedwait(&g_wake, &g_lock, &until);
        } else {
            pthread_cond_wait(&g_wake, &g_lock);
        }
    }
    UNLOCK();
    (*g_vm)->DetachCurrentThread(g_vm);
    return NULL;
}

/* Stops counting on the control and ends its tick thread. Called without the lock. */
static void cntr_stop(ctrl_t *c)
{
    LOCK();
    cntr_ctrl_t *s = c->cntr;
    int ticking = s && s->ticking;
    pthread_t ticker = ticking ? s->ticker : pthread_self();
    if (s) {
        s->enabled = 0;
        s->ticking = 0;
    }
    pthread_cond_broadcast(&g_wake);
    UNLOCK();
    if (ticking && pthread_equal(ticker, pthread_self()))
        pthread_detach(ticker);             /* stopped by a tick listener: it ends after the tick */
    else if (ticking)
        pthread_join(ticker, NULL);
}

void cntr_release(JNIEnv *env, ctrl_t *c, int dispose)
{
    cntr_stop(c);
    LOCK();
    cntr_ctrl_t *s = c->cntr;
    if (s)
        s->snap = 0;
    if (s && dispose) {
        if (s->features)
            s->features->kind = 0;
        free(s->features);
        free(s);
        c->cntr = NULL;
    }
    UNLOCK();
}

int cntr_running(ctrl_t *c)
{
    return c->cntr && cntr_of(c)->enabled;
}

/* ---- TCntrCtrlBase ---- */

/* Starts or stops counting on the selected board; a timer control ticks while it counts. */
JNIEXPORT jint JNICALL Java_Automation_BDaq_TCntrCtrlBase_setEnabled(JNIEnv *env, jclass cls, jlong h, jboolean enabled)
{
    ctrl_t *c = NODE(h, K_CTRL, ctrl_t);
    if (!c)
        return ErrorHandleNotValid;
    if (!enabled) {
        cntr_stop(c);
        return Success;
    }
    LOCK();
    int ret;
    cntr_ctrl_t *s = selected_ctrl(h, &ret) ? cntr_of(c) : NULL;
    if (s && c->type == TYPE_TIMER && !s->ticking) {
        ret = pthread_create(&s->ticker, NULL, tick, c) ? ErrorUndefined : Success;
        s->ticking = ret == Success;
    }
    if (s && ret == Success)
        s->enabled = 1;
    UNLOCK();
    return ret;
}

JNIEXPORT jint JNICALL Java_Automation_BDaq_TCntrCtrlBase_getChannelStart(JNIEnv *env, jclass cls, jlong h)
{
    int ret;
    LOCK();
    int start = selected_ctrl(h, &ret) ? 0 : -1;
    UNLOCK();
    return start;
}

static void indexer_build(indexer_t *ix, const int *list)
{
    for (int ch = 0; ch < CHANNELS; ++ch) {
        int n = 0;
        for (; list[n] != END; ++n)
            ix->values[ch][n] = list[n] >= CH ? list[n] - CH + ch : list[n];
        array_view(&ix->lists[ch], ix->values[ch], n, sizeof(int));
    }
    array_view(&ix->all, ix->lists, CHANNELS, sizeof(array_t));
}

JNIEXPORT jlong JNICALL Java_Automation_BDaq_TCntrCtrlBase_getFeatures(JNIEnv *env, jclass cls, jlong h)
{
    ctrl_t *c = NODE(h, K_CTRL, ctrl_t);
    if (!c)
        return 0;
    LOCK();
    cntr_ctrl_t *s = cntr_of(c);
    if (!s->features) {
        features_t *f = s->features = calloc(1, sizeof *f);
        f->kind = K_CNTR_FEATURES;
        f->ctrl = c;
        for (int i = 0; i < IX_COUNT; ++i)
            indexer_build(&f->indexers[i], kIndexerLists[i]);
    }
    UNLOCK();
    return HANDLE(s->features);
}

/* ---- TCntrFeatures: the board's description, once the control has a board selected ---- */

static int described(jlong h)
{
    features_t *f = NODE(h, K_CNTR_FEATURES, features_t);
    LOCK();
    int ok = f && f->ctrl->board;
    UNLOCK();
    return ok;
}

static jlong indexer(jlong h, int ix)
{
    return described(h) ? HANDLE(&NODE(h, K_CNTR_FEATURES, features_t)->indexers[ix].all) : 0;
}

#define FEATURE(type, name, ...) \
    JNIEXPORT type JNICALL Java_Automation_BDaq_TCntrFeatures_##name(JNIEnv *env, jclass cls, jlong h __VA_ARGS__)
#define FEATURE_VALUE(type, name, value) FEATURE(type, name) { return described(h) ? (value) : 0; }
#define FEATURE_LIST(name, list) FEATURE(jlong, name) { return described(h) ? LIST(list) : 0; }
#define FEATURE_INDEXER(name, ix) FEATURE(jlong, name) { return indexer(h, ix); }
#define FEATURE_RANGE(name, range) \
    FEATURE(void, name, , jobject result) { if (described(h)) set_interval(env, result, (range)[0], (range)[1]); }

FEATURE_VALUE(jint, getChannelCountMax, CHANNELS)
FEATURE_VALUE(jint, getResolution, 32)
FEATURE_VALUE(jint, getDataSize, 4)
FEATURE_VALUE(jboolean, getNoiseFilterSupported, JNI_TRUE)
FEATURE_VALUE(jboolean, getCcpDataCtrlCodeSupported, JNI_TRUE)
FEATURE_VALUE(jint, getPoTriggerCount, TRIGGERS)
FEATURE_VALUE(jint, getTriggerCount, TRIGGERS)
FEATURE_INDEXER(getCapabilities, IX_CAPABILITIES)
FEATURE_INDEXER(getEcClockSources, IX_CLOCKS)
FEATURE_INDEXER(getOsClockSources, IX_CLOCKS)
FEATURE_INDEXER(getOsGateSources, IX_GATES)
FEATURE_INDEXER(getPoTriggerSources, IX_TRIGGERS)
FEATURE_INDEXER(getEcSampleClockSources, IX_SAMPLE_CLOCKS)
FEATURE_INDEXER(getPiSampleClockSources, IX_SAMPLE_CLOCKS)
FEATURE_INDEXER(getPoSampleClockSources, IX_SAMPLE_CLOCKS)
FEATURE_INDEXER(getUdSampleClockSources, IX_SAMPLE_CLOCKS)
FEATURE_LIST(getEcClockPolarities, kPolarities)
FEATURE_LIST(getEcGatePolarities, kPolarities)
FEATURE_LIST(getEcGateControlOfChannels, kGateControl)
FEATURE_LIST(getFmMethods, kFmMethods)
FEATURE_LIST(getOsClockPolarities, kPolarities)
FEATURE_LIST(getOsGatePolarities, kPolarities)
FEATURE_LIST(getOsOutSignals, kPulseOutputs)
FEATURE_LIST(getTmrGateControlOfChannels, kGateControl)
FEATURE_LIST(getTmrGatePolarities, kPolarities)
FEATURE_LIST(getTmrOutSignals, kToggleOutputs)
FEATURE_LIST(getPiCascadeGroup, kCascades)
FEATURE_LIST(getPoGateControlOfChannels, kGateControl)
FEATURE_LIST(getPoGatePolarities, kPolarities)
FEATURE_LIST(getPoOutSignals, kOutputs)
FEATURE_LIST(getPoTriggerActions, kTriggerActions)
FEATURE_LIST(getUdCountingTypes, kCountingTypes)
FEATURE_LIST(getUdInitialValues, kInitialValues)
FEATURE_LIST(getUdSnapEventSources, kSnapSources)
FEATURE_LIST(getCcpGateControlOfChannels, kGateControl)
FEATURE_LIST(getCcpGatePolarities, kPolarities)
FEATURE_LIST(getCcpOutSignals, kPulseOutputs)
FEATURE_LIST(getAbsCodingTypes, kCodingTypes)
FEATURE_LIST(getAbsBaudrates, kBaudrates)
FEATURE_LIST(getAbsErrorRetTypes, kErrorRetTypes)
FEATURE_LIST(getAbsOutSignals, kOutputs)
FEATURE_LIST(getAbsLatchSignalEdges, kLatchEdges)
FEATURE_RANGE(getNoiseFilterBlockTimeRange, kNoiseBlockTime)
FEATURE_RANGE(getMeasurementTimeoutRange, kTimeout)
FEATURE_RANGE(getOsDelayCountRange, kDelayCount)
FEATURE_RANGE(getTmrFrequencyRange, kTmrFrequency)
FEATURE_RANGE(getPoHiPeriodRange, kPeriod)
FEATURE_RANGE(getPoLoPeriodRange, kPeriod)
FEATURE_RANGE(getPoOutCountRange, kOutCount)
FEATURE_RANGE(getPoTriggerDelayRange, kDelayCount)
FEATURE_RANGE(getUdValueResetTimes, kResetTimes)
FEATURE_RANGE(getCcpHiPeriodRange, kPeriod)
FEATURE_RANGE(getCcpLoPeriodRange, kPeriod)
FEATURE_RANGE(getCcpOutCountRange, kOutCount)
FEATURE_RANGE(getSampleClockRange, kSampleClock)

FEATURE(jlong, getNoiseFilterOfChannels)
{
    if (!described(h))
        return 0;
    array_t *a = array_new(CHANNELS, 1);
    memset(a->data, 1, CHANNELS);           /* every channel has the noise filter */
    return HANDLE(a);
}

/* The triggers' getters: 0, or the result left as it is, for an index past them. */
FEATURE(jlong, getTriggerSources, , jint index)
{
    return index >= 0 && index < TRIGGERS && described(h)
         ? LIST(kTriggerSources) : 0;
}

FEATURE(jlong, getTriggerActions, , jint index)
{
    return index >= 0 && index < TRIGGERS && described(h)
         ? LIST(kTriggerActions) : 0;
}

FEATURE(void, getTriggerDelayRange, , jint index, jobject result)
{
    if (index >= 0 && index < TRIGGERS && described(h))
        set_interval(env, result, kDelayCount[0], kDelayCount[1]);
}

/* ---- channels ---- */

static jlong channel_list(jlong h, size_t offset)
{
    int ret;
    LOCK();
    ctrl_t *c = selected_ctrl(h, &ret);
    jlong list = c ? HANDLE((char *) cntr_board(c->board) + offset) : 0;
    UNLOCK();
    return list;
}

#define CHANNEL_LIST(cls, list) \
    JNIEXPORT jlong JNICALL Java_Automation_BDaq_##cls##_getChannels(JNIEnv *env, jclass jc, jlong h) \
    { \
        return channel_list(h, offsetof(cntr_board_t, list)); \
    }

CHANNEL_LIST(TTimerPulseCtrl, tmr_list)
CHANNEL_LIST(TFreqMeterCtrl, fm_list)
CHANNEL_LIST(TUdCounterCtrl, ud_list)
CHANNEL_LIST(TAbsCounterCtrl, abs_list)
CHANNEL_LIST(TBfdPwMeterCtrl, pi_list)

#define FM_PROPERTY(name, jtype, field, ok) PROPERTY(TFmChannel, name, jtype, K_FM_CHANNEL, fm_channel_t, field, ok)
#define UD_PROPERTY(name, jtype, field, ok) PROPERTY(TUdChannel, name, jtype, K_UD_CHANNEL, ud_channel_t, field, ok)
#define PI_PROPERTY(name, jtype, field, ok) PROPERTY(TPiChannel, name, jtype, K_PI_CHANNEL, pi_channel_t, field, ok)
#define ABS_PROPERTY(name, jtype, field, ok) PROPERTY(TAbsChannel, name, jtype, K_ABS_CHANNEL, abs_channel_t, field, ok)

GETTER(TTmrChannel, getFrequency, jdouble, K_TMR_CHANNEL, tmr_channel_t, frequency)

JNIEXPORT jint JNICALL Java_Automation_BDaq_TTmrChannel_setFrequency(JNIEnv *env, jclass cls, jlong h, jdouble value)
{
    tmr_channel_t *ch = NODE(h, K_TMR_CHANNEL, tmr_channel_t);
    LOCK();
    int ret = !ch ? ErrorHandleNotValid : !IN_RANGE(kTmrFrequency, value) ? ErrorParamOutOfRange : Success;
    if (ret == Success) {
        ch->frequency = value;
        pthread_cond_broadcast(&g_wake);    /* a running timer takes it up */
    }
    UNLOCK();
    return ret;
}

FM_PROPERTY(FmMethod, jint, method, IN_LIST(kFmMethods, value))
FM_PROPERTY(CollectionPeriod, jdouble, period, IN_RANGE(kTimeout, value))
UD_PROPERTY(CountingType, jint, counting_type, IN_LIST(kCountingTypes, value))
UD_PROPERTY(InitialValue, jint, initial, IN_LIST(kInitialValues, value))
UD_PROPERTY(ResetTimesByIndex, jint, reset_times, IN_RANGE(kResetTimes, value))
GETTER(TPiChannel, getChannel, jint, K_PI_CHANNEL, pi_channel_t, channel)
PI_PROPERTY(NoiseFiltered, jboolean, noise_filtered, 1)
PI_PROPERTY(Timeup, jdouble, timeup, IN_RANGE(kTimeout, value))
GETTER(TAbsChannel, getChannel, jint, K_ABS_CHANNEL, abs_channel_t, channel)
GETTER(TAbsChannel, getLatchedValue, jint, K_ABS_CHANNEL, abs_channel_t, latched)
ABS_PROPERTY(NoiseFiltered, jboolean, noise_filtered, 1)
ABS_PROPERTY(CodingType, jint, coding_type, IN_LIST(kCodingTypes, value))
ABS_PROPERTY(Baudrate, jint, baudrate, IN_LIST(kBaudrates, value))
ABS_PROPERTY(ErrorRetType, jint, error_ret_type, IN_LIST(kErrorRetTypes, value))
ABS_PROPERTY(ErrorRetValue, jint, error_ret_value, 1)
ABS_PROPERTY(LatchSigEdge, jint, latch_edge, IN_LIST(kLatchEdges, value))
ABS_PROPERTY(OutSignal, jint, out_signal, IN_LIST(kOutputs, value))
ABS_PROPERTY(CompareValue0, jint, compare0, 1)
ABS_PROPERTY(Compare0Enabled, jboolean, compare0_enabled, 1)
ABS_PROPERTY(CompareValue1, jint, compare1, 1)
ABS_PROPERTY(Compare1Enabled, jboolean, compare1_enabled, 1)

/* ---- reads: count channels from the channel start (0) into buffer ---- */

/* Locks and gives the counters of the control's board, or says why the read cannot be done. */
static int read_begin(JNIEnv *env, jlong h, jint count, jarray buffer, cntr_board_t **cb)
{
    int ret;
    LOCK();
    ctrl_t *c = selected_ctrl(h, &ret);
    *cb = c ? cntr_board(c->board) : NULL;
    return ret != Success ? ret : !buffer ? ErrorBufferIsNull
         : count < 1 || count > CHANNELS ? ErrorParamOutOfRange
         : (*env)->GetArrayLength(env, buffer) < count ? ErrorBufferTooSmall : Success;
}

static jint read_ints(JNIEnv *env, jlong h, jint count, jintArray buffer, int (*value)(cntr_board_t *, int))
{
    cntr_board_t *cb;
    jint values[CHANNELS];
    int ret = read_begin(env, h, count, buffer, &cb);
    for (int i = 0; ret == Success && i < count; ++i)
        values[i] = value(cb, i);
    UNLOCK();
    if (ret == Success)
        (*env)->SetIntArrayRegion(env, buffer, 0, count, values);
    return ret;
}

/* What a frequency meter channel reads of the frequency at its input: pulse counting counts the
 * whole pulses of a collection period. */
static double measured(cntr_board_t *cb, int i)
{
    double f = cb->pin_frequency[i], period = cb->fm[i].period;
    return cb->fm[i].method == PulseCounting && period > 0 ? (long long) (f * period) / period : f;
}

JNIEXPORT jint JNICALL Java_Automation_BDaq_TFreqMeterCtrl_Read(JNIEnv *env, jclass cls, jlong h, jint count, jdoubleArray data)
{
    cntr_board_t *cb;
    jdouble values[CHANNELS];
    int ret = read_begin(env, h, count, data, &cb);
    for (int i = 0; ret == Success && i < count; ++i)
        values[i] = measured(cb, i);
    UNLOCK();
    if (ret == Success)
        (*env)->SetDoubleArrayRegion(env, data, 0, count, values);
    return ret;
}

static int ud_count(cntr_board_t *cb, int i)
{
    return cb->ud[i].count;
}

static int abs_count(cntr_board_t *cb, int i)
{
    return cb->abs[i].count;
}

/* Bit n is set while compare n is enabled and the count has reached its value. */
static int abs_status(cntr_board_t *cb, int i)
{
    abs_channel_t *a = &cb->abs[i];
    return (a->compare0_enabled && a->count >= a->compare0) | (a->compare1_enabled && a->count >= a->compare1) << 1;
}

JNIEXPORT jint JNICALL Java_Automation_BDaq_TUdCounterCtrl_Read(JNIEnv *env, jclass cls, jlong h, jint count, jintArray value)
{
    return read_ints(env, h, count, value, ud_count);
}

JNIEXPORT jint JNICALL Java_Automation_BDaq_TAbsCounterCtrl_Read(JNIEnv *env, jclass cls, jlong h, jint count, jintArray buffer)
{
    return read_ints(env, h, count, buffer, abs_count);
}

JNIEXPORT jint JNICALL Java_Automation_BDaq_TAbsCounterCtrl_StatusRead(JNIEnv *env, jclass cls, jlong h, jint count, jintArray buffer)
{
    return read_ints(env, h, count, buffer, abs_status);
}

/* ---- up/down counter control ---- */

JNIEXPORT jint JNICALL Java_Automation_BDaq_TUdCounterCtrl_ValueReset(JNIEnv *env, jclass cls, jlong h)
{
    int ret;
    LOCK();
    ctrl_t *c = selected_ctrl(h, &ret);
    cntr_board_t *cb = c ? cntr_board(c->board) : NULL;
    for (int i = 0; cb && i < CHANNELS; ++i)
        cb->ud[i].count = cb->ud[i].initial;
    UNLOCK();
    return ret;
}

JNIEXPORT jboolean JNICALL Java_Automation_BDaq_TUdCounterCtrl_getCcpDatCtrlCodeEnabled(JNIEnv *env, jclass cls, jlong h)
{
    int ret;
    LOCK();
    ctrl_t *c = selected_ctrl(h, &ret);
    jboolean value = c ? cntr_board(c->board)->ccp_code_enabled : 0;
    UNLOCK();
    return value;
}

JNIEXPORT jint JNICALL Java_Automation_BDaq_TUdCounterCtrl_setCcpDatCtrlCodeEnabled(JNIEnv *env, jclass cls, jlong h, jboolean value)
{
    int ret;
    LOCK();
    ctrl_t *c = selected_ctrl(h, &ret);
    if (c)
        cntr_board(c->board)->ccp_code_enabled = value;
    UNLOCK();
    return ret;
}

/* Snap on one of the board's snap sources: on, or off. */
static jint snap(jlong h, jint source, int on)
{
    int ret;
    LOCK();
    ctrl_t *c = selected_ctrl(h, &ret);
    if (c && !IN_LIST(kSnapSources, source))
        ret = ErrorParamOutOfRange;
    if (ret == Success) {
        cntr_ctrl_t *s = cntr_of(c);
        int bit = 1 << (source - EvtCntPatternMatch0);
        s->snap = on ? s->snap | bit : s->snap & ~bit;
    }
    UNLOCK();
    return ret;
}

JNIEXPORT jint JNICALL Java_Automation_BDaq_TUdCounterCtrl_SnapStart(JNIEnv *env, jclass cls, jlong h, jint source)
{
    return snap(h, source, 1);
}

JNIEXPORT jint JNICALL Java_Automation_BDaq_TUdCounterCtrl_SnapStop(JNIEnv *env, jclass cls, jlong h, jint source)
{
    return snap(h, source, 0);
}

/* Loads count values into the compare table of a channel, after its entries when append, else in
 * their place; count 0 clears it. */
static jint compare_load(jlong h, jint channel, int append, const jint *values, jint count)
{
    int ret;
    LOCK();
    ctrl_t *c = selected_ctrl(h, &ret);
    ud_channel_t *ud = c && channel >= 0 && channel < CHANNELS ? &cntr_board(c->board)->ud[channel] : NULL;
    int base = ud && append ? ud->length : 0;
    if (c && (!ud || count < 0 || count > TABLE_MAX - base))
        ret = ErrorParamOutOfRange;
    if (ret == Success) {
        if (count)
            memcpy(ud->table + base, values, count * sizeof(jint));
        ud->length = base + count;
        ud->next = append ? ud->next : 0;
    }
    UNLOCK();
    return ret;
}

static jint compare_table(JNIEnv *env, jlong h, jint channel, int append, jint count, jintArray table)
{
    jint values[TABLE_MAX];
    if (!table)
        return ErrorBufferIsNull;
    if (count > 0 && count <= TABLE_MAX && (*env)->GetArrayLength(env, table) < count)
        return ErrorBufferTooSmall;
    if (count > 0 && count <= TABLE_MAX)
        (*env)->GetIntArrayRegion(env, table, 0, count, values);
    return compare_load(h, channel, append, values, count > 0 ? count : -1);
}

static jint compare_interval(jlong h, jint channel, int append, jint start, jint increment, jint count)
{
    jint values[TABLE_MAX];
    for (int i = 0; i < count && i < TABLE_MAX; ++i)
        values[i] = (jint) ((unsigned) start + (unsigned) i * (unsigned) increment);
    return compare_load(h, channel, append, values, count > 0 ? count : -1);
}

JNIEXPORT jint JNICALL Java_Automation_BDaq_TUdCounterCtrl_CompareSetTable(JNIEnv *env, jclass cls,
    jlong h, jint channel, jint count, jintArray table)
{
    return compare_table(env, h, channel, 0, count, table);
}

JNIEXPORT jint JNICALL Java_Automation_BDaq_TUdCounterCtrl_CompareAppendTable(JNIEnv *env, jclass cls,
    jlong h, jint channel, jint count, jintArray table)
{
    return compare_table(env, h, channel, 1, count, table);
}

JNIEXPORT jint JNICALL Java_Automation_BDaq_TUdCounterCtrl_CompareSetInterval(JNIEnv *env, jclass cls,
    jlong h, jint channel, jint start, jint increment, jint count)
{
    return compare_interval(h, channel, 0, start, increment, count);
}

JNIEXPORT jint JNICALL Java_Automation_BDaq_TUdCounterCtrl_CompareAppendInterval(JNIEnv *env, jclass cls,
    jlong h, jint channel, jint start, jint increment, jint count)
{
    return compare_interval(h, channel, 1, start, increment, count);
}

JNIEXPORT jint JNICALL Java_Automation_BDaq_TUdCounterCtrl_CompareClear(JNIEnv *env, jclass cls, jlong h, jint channel)
{
    return compare_load(h, channel, 0, NULL, 0);
}

/* ---- pins: sim.Board.pulses ---- */

/* An event of the up/down controls of a board: for ctrl's handlers, or for those of every up/down
 * control on the board when ctrl is NULL. */
typedef struct ud_event {
    ctrl_t *ctrl;
    int id;
    int length;
    jint data[CHANNELS];
} ud_event_t;

typedef struct ud_events {
    ud_event_t *items;
    int count;
} ud_events_t;

static ud_event_t *event_add(ud_events_t *events, ctrl_t *ctrl, int id, int length)
{
    if (!(events->count & (events->count - 1)))     /* 0 or a power of two: full */
        events->items = realloc(events->items, (events->count ? 2 * events->count : 1) * sizeof(ud_event_t));
    ud_event_t *e = &events->items[events->count++];
    *e = (ud_event_t) { ctrl, id, length, { 0 } };
    return e;
}

static int is_ud_on(void *node, void *board)
{
    ctrl_t *c = node;
    return c->kind == K_CTRL && c->type == TYPE_COUNTER && c->board == board;
}

static void invoke_ud(JNIEnv *env, jobject cb, void *arg)
{
    ud_event_t *e = arg;
    jclass cls = (*env)->GetObjectClass(env, cb);
    jintArray data = (*env)->NewIntArray(env, e->length);
    (*env)->SetIntArrayRegion(env, data, 0, e->length, e->data);
    (*env)->SetObjectField(env, cb, (*env)->GetFieldID(env, cls, "Data", "[I"), data);
    (*env)->CallVoidMethod(env, cb, (*env)->GetMethodID(env, cls, "OnNativeEvent", "(II)V"), e->id, e->length);
    (*env)->DeleteLocalRef(env, data);
    (*env)->DeleteLocalRef(env, cls);
}

/* The count of an up/down channel has reached value of its compare table: a compare event, and a
 * snap of the counts for each control on the board that snaps on it. Called with the lock. */
static void compare_match(board_t *b, cntr_board_t *cb, int channel, int value, ud_events_t *events)
{
    int id = EvtCntPatternMatch0 + channel;
    ud_event_t *e = event_add(events, NULL, id, 2);
    e->data[0] = cb->ud[channel].count;
    e->data[1] = value;
    for (ctrl_t *c = g_ctrls; c; c = c->next) {
        if (c->board != b || !c->cntr || !(cntr_of(c)->snap & 1 << channel))
            continue;
        e = event_add(events, c, id, CHANNELS);
        for (int i = 0; i < CHANNELS; ++i)
            e->data[i] = cb->ud[i].count;
    }
}

/* Whether a counting control on board b has counting enabled. Called with the lock. */
static int counting(board_t *b)
{
    for (ctrl_t *c = g_ctrls; c; c = c->next)
        if (c->board == b && c->type == TYPE_COUNTER && cntr_running(c))
            return 1;
    return 0;
}

/* Advances an up/down channel by count pulses, by its counting type, matching its compare table. */
static void ud_pulses(board_t *b, cntr_board_t *cb, int channel, int count, ud_events_t *events)
{
    ud_channel_t *ud = &cb->ud[channel];
    int step = kSteps[ud->counting_type];
    for (int i = 0; i < count && step; ++i) {
        int prev = ud->count;
        ud->count = (int) ((unsigned) prev + (unsigned) step);
        while (ud->next < ud->length) {
            int v = ud->table[ud->next];
            if (step > 0 ? v <= prev || v > ud->count : v >= prev || v < ud->count)
                break;
            ++ud->next;
            compare_match(b, cb, channel, v, events);
        }
    }
}

JNIEXPORT void JNICALL Java_sim_Board_pulses(JNIEnv *env, jclass cls, jint device, jint channel, jint count, jdouble frequency)
{
    if (device < 0 || device >= BOARD_COUNT || channel < 0 || channel >= CHANNELS || count < 1 || !(frequency > 0))
        return;
    board_t *b = &g_boards[device];
    ud_events_t events = { NULL, 0 };
    LOCK();
    cntr_board_t *cb = cntr_board(b);
    if (b->present)
        cb->pin_frequency[channel] = frequency;
    if (b->present && counting(b)) {
        cb->abs[channel].count = (int) ((unsigned) cb->abs[channel].count + (unsigned) count);
        ud_pulses(b, cb, channel, count, &events);
    }
    UNLOCK();
    for (int i = 0; i < events.count; ++i) {
        ud_event_t *e = &events.items[i];
        if (e->ctrl)
            fire_node(env, e->ctrl, EvtUdIndex0, invoke_ud, e);
        else
            fire_where(env, EvtUdIndex0, is_ud_on, b, invoke_ud, e);
    }
    free(events.items);
}

/* A latch signal at the input of a counter channel: while the board counts, an absolute channel
 * with a latch edge keeps its count as its latched value. */
JNIEXPORT void JNICALL Java_sim_Board_latch(JNIEnv *env, jclass cls, jint device, jint channel)
{
    if (device < 0 || device >= BOARD_COUNT || channel < 0 || channel >= CHANNELS)
        return;
    board_t *b = &g_boards[device];
    LOCK();
    abs_channel_t *a = &cntr_board(b)->abs[channel];
    if (b->present && counting(b) && a->latch_edge != 0)    /* not ActiveNone */
        a->latched = a->count;
    UNLOCK();
}
