/*
 * Stand-in for the board maker's driver library and board: the analog input, analog output and
 * digital I/O part of the two simulated boards (AI features, channels, conversion clock and
 * trigger; AO channels; DI ports, interrupt channels, change-of-state and pattern-match ports, and
 * the sim.Board pin that sets a digital input level).
 */
#include "bdaq.h"

#include <math.h>
#include <stddef.h>
#include <stdlib.h>

/* ActiveSignal ordinals, as in ActiveSignal.java. */
enum { RisingEdge = 1, FallingEdge = 2, BothEdge = 3 };

/* ---- the board's fixed description, both boards alike ---- */

#define AI_CHANNELS 16
#define AI_RESOLUTION 16
#define AI_DATA_SIZE 2                                      /* bytes a 16-bit sample takes */
#define AI_DATA_MASK 0xFFFF
#define TIMESTAMP_RESOLUTION 1e-6                           /* seconds */
static const int kAiRanges[] = { 1, 2, 3, 4, 5 };           /* Bipolar10V .. Unipolar5V */
static const int kAiConnections[] = { 0, 1 };               /* SingleEnded, Differential */
#define AI_CHANNEL_TYPE 2                                   /* MixedSingleEndedDifferential */
static const int kBurnoutReturns[] = { 0, 1, 2 };           /* ReturnCurrentValue, ReturnUpperLimit, ReturnLowerLimit */
static const int kCouplings[] = { 0, 1 };                   /* DCCoupling, ACCoupling */
static const int kIepes[] = { 0, 1 };                       /* IepeNone, Iepe4mA */
static const int kImpedances[] = { 0 };                     /* Impedance1MOhm */
static const int kCjcChannels[] = { 0 };                    /* the cold-junction sensor's channel */
#define SAMPLING_METHOD 0                                   /* EqualTimeSwitch */
static const int kScanClockSources[] = { 1, 15 };           /* SigInternalClock, SigExtAnaScanClock */
#define SCAN_COUNT_MAX 65536
/* AiChannelState of each input as the board is wired: the last two are left open and shorted. */
static const int kAiStates[AI_CHANNELS] = { [14] = 1, [15] = 2 };
static const int kClockSources[] = { 1, 14, 17 };           /* SigInternalClock, SigExtAnaClock, SigExtDigClock */
#define CLOCK_RATE_MIN 0.1
#define CLOCK_RATE_MAX 500000.0
#define TRIGGER_COUNT 1
static const int kTriggerSources[] = { 0, 16, 18 };         /* SignalNone, SigExtAnaTrigger0, SigExtDigTrigger0 */
static const int kTriggerActions[] = { 0, 1, 2 };           /* ActionNone, DelayToStart, DelayToStop */
static const int kTriggerFilters[] = { 0, 1 };              /* FilterNone, LowPass */
#define TRIGGER_SOURCE_RANGE 1                              /* Bipolar10V: levels within +-10 V */
#define TRIGGER_LEVEL_MAX 10.0
#define TRIGGER_DELAY_MAX 65535
#define HYSTERESIS_MAX 255.0
#define CUTOFF_MIN 1.0
#define CUTOFF_MAX 100000.0

#define AO_CHANNELS 2
static const int kAoRanges[] = { 1, 4, 5, 0x200, 0x201 };   /* Bipolar10V, Unipolar10V, Unipolar5V, ExternalRef* */
#define EXT_REF_MAX 10.0
#define SCALE_TABLE_MAX (128 * 24)                          /* 128 pieces of 24 bytes */

#define DI_PORTS 4
#define DIINT_CHANNELS 8                                    /* the lines of port 0 */
static const int kCircuits[] = { 0, 1 };                    /* TTL, OpenCollector */

/* ---- channel and port state, kept on the board ---- */

typedef struct ai_channel { unsigned kind; int channel; } ai_channel_t;

typedef struct ao_channel {
    unsigned kind;
    int channel;
    int value_range;
    double ext_ref_bipolar, ext_ref_unipolar;
    int table_size;
    unsigned char table[SCALE_TABLE_MAX];
} ao_channel_t;

typedef struct dio_port {
    unsigned kind;
    int port;
    int direction;
    jbyte inverse, open_state, preset;
    int circuit;
} dio_port_t;

typedef struct diint_channel { unsigned kind; int channel; int edge; jboolean gated, enabled; } diint_t;

/* A change-of-state port (the pattern unused) or a pattern-match port. */
typedef struct snap_port { unsigned kind; int port; jbyte mask, pattern; } snap_port_t;

typedef struct io_board {
    int ready;
    ai_channel_t ai[AI_CHANNELS];
    ao_channel_t ao[AO_CHANNELS];
    dio_port_t ports[DI_PORTS];
    diint_t diint[DIINT_CHANNELS];
    snap_port_t cos[DI_PORTS], pm[DI_PORTS];
    unsigned char level[DI_PORTS];      /* at the pins */
    array_t ai_array, ao_array, port_array, diint_array, cos_array, pm_array;
} io_board_t;

static io_board_t g_io[BOARD_COUNT];

/* The I/O state of a board, set up on first use. Called with the lock. */
static io_board_t *io_board(board_t *b)
{
    io_board_t *io = &g_io[b->number];
    if (io->ready)
        return io;
    io->ready = 1;
    for (int i = 0; i < AI_CHANNELS; ++i)
        io->ai[i] = (ai_channel_t) { K_AI_CHANNEL, i };
    for (int i = 0; i < AO_CHANNELS; ++i) {
        ao_channel_t *ao = &io->ao[i];
        ao->kind = K_AO_CHANNEL;
        ao->channel = i;
        ao->value_range = kAoRanges[0];
        ao->ext_ref_bipolar = ao->ext_ref_unipolar = EXT_REF_MAX;
    }
    for (int i = 0; i < DI_PORTS; ++i) {
        io->ports[i] = (dio_port_t) { K_DIO_PORT, i, 0, 0, 0, 0, 0 };
        io->cos[i] = (snap_port_t) { K_COS_PORT, i, 0, 0 };
        io->pm[i] = (snap_port_t) { K_PM_PORT, i, 0, 0 };
    }
    for (int i = 0; i < DIINT_CHANNELS; ++i)
        io->diint[i] = (diint_t) { K_DIINT_CHANNEL, i, RisingEdge, 0, 0 };
    array_view(&io->ai_array, io->ai, AI_CHANNELS, sizeof io->ai[0]);
    array_view(&io->ao_array, io->ao, AO_CHANNELS, sizeof io->ao[0]);
    array_view(&io->port_array, io->ports, DI_PORTS, sizeof io->ports[0]);
    array_view(&io->diint_array, io->diint, DIINT_CHANNELS, sizeof io->diint[0]);
    array_view(&io->cos_array, io->cos, DI_PORTS, sizeof io->cos[0]);
    array_view(&io->pm_array, io->pm, DI_PORTS, sizeof io->pm[0]);
    return io;
}

/* ---- what a control keeps: its features, conversion clock and trigger ---- */

typedef struct features { unsigned kind; ctrl_t *ctrl; } features_t;

typedef struct convert_clock { unsigned kind; ctrl_t *ctrl; int source; double rate; } convert_clock_t;

typedef struct trigger {
    unsigned kind;
    ctrl_t *ctrl;
    int source, edge, action, delay, filter;
    double level, hysteresis, cutoff;
} trigger_t;

typedef struct aio {
    features_t ai_features, dio_features;
    convert_clock_t clock;
    trigger_t trigger;
} aio_t;

/* Called with the lock. */
static aio_t *aio_of(ctrl_t *c)
{
    if (c->aio)
        return c->aio;
    aio_t *a = calloc(1, sizeof *a);
    a->ai_features = (features_t) { K_AI_FEATURES, c };
    a->dio_features = (features_t) { K_DIO_FEATURES, c };
    a->clock = (convert_clock_t) { K_CLOCK, c, kClockSources[0], 1000.0 };
    a->trigger = (trigger_t) { K_TRIGGER, c, 0, RisingEdge, 0, 0, 0, 0.0, 0.0, CUTOFF_MAX };
    return c->aio = a;
}

/* Called with the lock. The nodes live as long as the control; its settings stay over a Cleanup. */
void aio_release(ctrl_t *c, int dispose)
{
    aio_t *a = c->aio;
    if (!dispose || !a)
        return;
    a->ai_features.kind = a->dio_features.kind = a->clock.kind = a->trigger.kind = 0;
    free(a);
    c->aio = NULL;
}

/* The handle of the node or array that lies member bytes into the control's own state, or with
 * on_board into the I/O state of its selected board (0 before selection). */
static jlong ctrl_part(jlong h, int on_board, size_t member)
{
    LOCK();
    ctrl_t *c = NODE(h, K_CTRL, ctrl_t);
    char *base = !c ? NULL : !on_board ? (char *) aio_of(c) : c->board ? (char *) io_board(c->board) : NULL;
    UNLOCK();
    return base ? HANDLE(base + member) : 0;
}

#define PART_GETTER(cls, name, on_board, holder, member) \
    JNIEXPORT jlong JNICALL Java_Automation_BDaq_##cls##_##name(JNIEnv *env, jclass k, jlong h) \
    { \
        return ctrl_part(h, on_board, offsetof(holder, member)); \
    }

PART_GETTER(TAiCtrlBase, getFeatures, 0, aio_t, ai_features)
PART_GETTER(TDioCtrlBase, getFeatures, 0, aio_t, dio_features)
PART_GETTER(TWaveformAiCtrl, getConversion, 0, aio_t, clock)
PART_GETTER(TWaveformAiCtrl, getTrigger, 0, aio_t, trigger)
PART_GETTER(TAiCtrlBase, getChannels, 1, io_board_t, ai_array)
PART_GETTER(TInstantAoCtrl, getChannels, 1, io_board_t, ao_array)
PART_GETTER(TDioCtrlBase, getPorts, 1, io_board_t, port_array)
PART_GETTER(TInstantDiCtrl, getDiintChannels, 1, io_board_t, diint_array)
PART_GETTER(TInstantDiCtrl, getDiCosintPorts, 1, io_board_t, cos_array)
PART_GETTER(TInstantDiCtrl, getDiPmintPorts, 1, io_board_t, pm_array)

/* ---- features: the description, read through the control's selected board ---- */

static board_t *selected(jlong h, unsigned kind)
{
    LOCK();
    features_t *f = NODE(h, kind, features_t);
    board_t *b = f ? f->ctrl->board : NULL;
    UNLOCK();
    return b;
}

#define AI_FEATURE(type, name, value) \
    JNIEXPORT type JNICALL Java_Automation_BDaq_TAiFeatures_##name(JNIEnv *env, jclass k, jlong h) \
    { \
        return selected(h, K_AI_FEATURES) ? (value) : 0; \
    }

/* A board is selected and has trigger number trigger. */
static int has_trigger(jlong h, int trigger)
{
    return selected(h, K_AI_FEATURES) && trigger >= 0 && trigger < TRIGGER_COUNT;
}

/* Of trigger number trigger; 0 for a trigger the board lacks. */
#define AI_TRIGGER_FEATURE(type, name, value) \
    JNIEXPORT type JNICALL Java_Automation_BDaq_TAiFeatures_##name(JNIEnv *env, jclass k, jlong h, jint trigger) \
    { \
        return has_trigger(h, trigger) ? (value) : 0; \
    }

AI_FEATURE(jint, getResolution, AI_RESOLUTION)
AI_FEATURE(jint, getChannelCountMax, AI_CHANNELS)
AI_FEATURE(jlong, getValueRanges, LIST(kAiRanges))
AI_FEATURE(jlong, getConnectionTypes, LIST(kAiConnections))
AI_FEATURE(jlong, getConvertClockSources, LIST(kClockSources))
AI_FEATURE(jint, getTriggerCount, TRIGGER_COUNT)
AI_FEATURE(jint, getDataSize, AI_DATA_SIZE)
AI_FEATURE(jint, getDataMask, AI_DATA_MASK)
AI_FEATURE(jdouble, getTimestampResolution, TIMESTAMP_RESOLUTION)
AI_FEATURE(jint, getChannelType, AI_CHANNEL_TYPE)
AI_FEATURE(jboolean, getOverallValueRange, JNI_TRUE)
AI_FEATURE(jlong, getBurnoutReturnTypes, LIST(kBurnoutReturns))
AI_FEATURE(jboolean, getOverallConnection, JNI_TRUE)
AI_FEATURE(jlong, getCouplingTypes, LIST(kCouplings))
AI_FEATURE(jlong, getIepeTypes, LIST(kIepes))
AI_FEATURE(jlong, getImpedanceTypes, LIST(kImpedances))
AI_FEATURE(jlong, getFilterTypes, LIST(kTriggerFilters))
AI_FEATURE(jboolean, getThermoSupported, JNI_TRUE)
AI_FEATURE(jlong, getCjcChannels, LIST(kCjcChannels))
AI_FEATURE(jint, getSamplingMethod, SAMPLING_METHOD)
AI_FEATURE(jboolean, getBufferedAiSupported, JNI_TRUE)
AI_FEATURE(jint, getChannelStartBase, 1)
AI_FEATURE(jint, getChannelCountBase, 1)
AI_FEATURE(jboolean, getBurstScanSupported, JNI_TRUE)
AI_FEATURE(jlong, getScanClockSources, LIST(kScanClockSources))
AI_FEATURE(jint, getScanCountMax, SCAN_COUNT_MAX)
AI_FEATURE(jboolean, getRetriggerable, JNI_FALSE)
AI_TRIGGER_FEATURE(jlong, getTriggerSources, LIST(kTriggerSources))
AI_TRIGGER_FEATURE(jlong, getTriggerActions, LIST(kTriggerActions))
AI_TRIGGER_FEATURE(jlong, getTriggerFilterTypes, LIST(kTriggerFilters))
AI_TRIGGER_FEATURE(jint, getTriggerSourceVrg, TRIGGER_SOURCE_RANGE)
AI_TRIGGER_FEATURE(jdouble, getTriggerHysteresisIndexMax, HYSTERESIS_MAX)
AI_TRIGGER_FEATURE(jint, getTriggerHysteresisIndexStep, 1)

static void ai_interval(JNIEnv *env, jlong h, int trigger, jobject result, double min, double max)
{
    int known = has_trigger(h, trigger);
    set_interval(env, result, known ? min : 0, known ? max : 0);
}

/* A range of the board's description; 0 to 0 before selection (trigger 0 is there once selected). */
#define AI_RANGE(name, min, max) \
    JNIEXPORT void JNICALL Java_Automation_BDaq_TAiFeatures_##name(JNIEnv *env, jclass k, jlong h, jobject result) \
    { \
        ai_interval(env, h, 0, result, (min), (max)); \
    }

AI_RANGE(getConvertClockRange, CLOCK_RATE_MIN, CLOCK_RATE_MAX)
/* The filter is a low pass: one cutoff, no second one. */
AI_RANGE(getFilterCutoffFreqRange, CUTOFF_MIN, CUTOFF_MAX)
AI_RANGE(getFilterCutoffFreq1Range, 0, 0)
/* A scan takes one conversion a channel. */
AI_RANGE(getScanClockRange, CLOCK_RATE_MIN / AI_CHANNELS, CLOCK_RATE_MAX / AI_CHANNELS)

JNIEXPORT void JNICALL Java_Automation_BDaq_TAiFeatures_getTriggerDelayRange(JNIEnv *env, jclass k,
    jlong h, jint trigger, jobject result)
{
    ai_interval(env, h, trigger, result, 0, TRIGGER_DELAY_MAX);
}

JNIEXPORT void JNICALL Java_Automation_BDaq_TAiFeatures_getTriggerFilterCutoffFreq(JNIEnv *env, jclass k,
    jlong h, jint trigger, jobject result)
{
    ai_interval(env, h, trigger, result, CUTOFF_MIN, CUTOFF_MAX);
}

/* The board's DI and DO ports are the same bidirectional ports. */
JNIEXPORT jint JNICALL Java_Automation_BDaq_TDioFeatures_getPortCount(JNIEnv *env, jclass k, jlong h, jboolean is_di)
{
    return selected(h, K_DIO_FEATURES) ? DI_PORTS : 0;
}

/* ---- analog input control ---- */

/* Success for a control with a selected board, else the error code of a call on it. */
static int ai_ready(jlong h)
{
    int ret;
    LOCK();
    selected_ctrl(h, &ret);
    UNLOCK();
    return ret;
}

JNIEXPORT jint JNICALL Java_Automation_BDaq_TAiCtrlBase_getChannelCount(JNIEnv *env, jclass k, jlong h)
{
    return ai_ready(h) == Success ? AI_CHANNELS : 0;
}

/* The Java caller passes a channel. */
JNIEXPORT jint JNICALL Java_Automation_BDaq_TAiCtrlBase_runSensorCalibration(JNIEnv *env, jclass k, jlong h, jint ch)
{
    int ret = ai_ready(h);
    return ret != Success ? ret : ch < 0 || ch >= AI_CHANNELS ? ErrorParamOutOfRange : Success;
}

/* The Java caller passes a count: the states of channels 0 .. count-1. */
JNIEXPORT jint JNICALL Java_Automation_BDaq_TAiCtrlBase_getChannelState(JNIEnv *env, jclass k,
    jlong h, jint count, jintArray states)
{
    int ret = !states ? ErrorBufferIsNull : ai_ready(h);
    if (ret == Success && (count < 0 || count > AI_CHANNELS))
        ret = ErrorParamOutOfRange;
    else if (ret == Success && count > (*env)->GetArrayLength(env, states))
        ret = ErrorBufferTooSmall;
    if (ret == Success)
        (*env)->SetIntArrayRegion(env, states, 0, count, kAiStates);
    return ret;
}

/* ---- properties of the nodes ---- */

/* The clock and the trigger take the ranges of the selected board: none before selection. */
#define CLOCK(prop, type, field, valid) \
    PROPERTY(TConvertClock, prop, type, K_CLOCK, convert_clock_t, field, n->ctrl->board && (valid))
#define TRIGGER(prop, type, field, valid) \
    PROPERTY(TTrigger, prop, type, K_TRIGGER, trigger_t, field, n->ctrl->board && (valid))

CLOCK(Source, jint, source, IN_LIST(kClockSources, value))
CLOCK(Rate, jdouble, rate, value >= CLOCK_RATE_MIN && value <= CLOCK_RATE_MAX)
TRIGGER(Source, jint, source, IN_LIST(kTriggerSources, value))
TRIGGER(Edge, jint, edge, value == RisingEdge || value == FallingEdge)
TRIGGER(Level, jdouble, level, fabs(value) <= TRIGGER_LEVEL_MAX)
TRIGGER(Action, jint, action, IN_LIST(kTriggerActions, value))
TRIGGER(DelayCount, jint, delay, value >= 0 && value <= TRIGGER_DELAY_MAX)
TRIGGER(HysteresisIndex, jdouble, hysteresis, value >= 0 && value <= HYSTERESIS_MAX)
TRIGGER(FilterType, jint, filter, IN_LIST(kTriggerFilters, value))
TRIGGER(FilterCutoffFreq, jdouble, cutoff, value >= CUTOFF_MIN && value <= CUTOFF_MAX)

GETTER(TAoChannel, getChannel, jint, K_AO_CHANNEL, ao_channel_t, channel)
PROPERTY(TAoChannel, ValueRange, jint, K_AO_CHANNEL, ao_channel_t, value_range, IN_LIST(kAoRanges, value))
PROPERTY(TAoChannel, ExtRefBipolar, jdouble, K_AO_CHANNEL, ao_channel_t, ext_ref_bipolar,
    value > 0 && value <= EXT_REF_MAX)
PROPERTY(TAoChannel, ExtRefUnipolar, jdouble, K_AO_CHANNEL, ao_channel_t, ext_ref_unipolar,
    value > 0 && value <= EXT_REF_MAX)

GETTER(TDioPort, getPort, jint, K_DIO_PORT, dio_port_t, port)
PROPERTY(TDioPort, Direction, jint, K_DIO_PORT, dio_port_t, direction, value == 0 || value == 1)
PROPERTY(TDioPort, DiInversePort, jbyte, K_DIO_PORT, dio_port_t, inverse, 1)
PROPERTY(TDioPort, DiOpenState, jbyte, K_DIO_PORT, dio_port_t, open_state, 1)
PROPERTY(TDioPort, DoPresetValue, jbyte, K_DIO_PORT, dio_port_t, preset, 1)
PROPERTY(TDioPort, DoCircuitType, jint, K_DIO_PORT, dio_port_t, circuit, IN_LIST(kCircuits, value))

GETTER(TDiintChannel, getChannel, jint, K_DIINT_CHANNEL, diint_t, channel)
PROPERTY(TDiintChannel, TrigEdge, jint, K_DIINT_CHANNEL, diint_t, edge, value >= RisingEdge && value <= BothEdge)
PROPERTY(TDiintChannel, Gated, jboolean, K_DIINT_CHANNEL, diint_t, gated, 1)
PROPERTY(TDiintChannel, Enabled, jboolean, K_DIINT_CHANNEL, diint_t, enabled, 1)

GETTER(TDiCosintPort, getPort, jint, K_COS_PORT, snap_port_t, port)
PROPERTY(TDiCosintPort, Mask, jbyte, K_COS_PORT, snap_port_t, mask, 1)
GETTER(TDiPmintPort, getPort, jint, K_PM_PORT, snap_port_t, port)
PROPERTY(TDiPmintPort, Mask, jbyte, K_PM_PORT, snap_port_t, mask, 1)
PROPERTY(TDiPmintPort, Pattern, jbyte, K_PM_PORT, snap_port_t, pattern, 1)

/* ---- AO scale table: the board keeps the bytes it is given ---- */

JNIEXPORT jint JNICALL Java_Automation_BDaq_TAoChannel_setScaleTable(JNIEnv *env, jclass k,
    jlong h, jint size, jbyteArray data)
{
    if (!data)
        return ErrorBufferIsNull;
    LOCK();
    ao_channel_t *ao = NODE(h, K_AO_CHANNEL, ao_channel_t);
    int ret = !ao ? ErrorHandleNotValid
            : bytes_in(env, size, data, ao->table, SCALE_TABLE_MAX, &ao->table_size);
    UNLOCK();
    return ret;
}

/* size carries the buffer size in and the table's size out; a buffer too small gets
 * ErrorBufferTooSmall with the size needed. */
JNIEXPORT jint JNICALL Java_Automation_BDaq_TAoChannel_getScaleTable(JNIEnv *env, jclass k,
    jlong h, jobject size, jbyteArray data)
{
    if (!size || !data)
        return ErrorBufferIsNull;
    LOCK();
    ao_channel_t *ao = NODE(h, K_AO_CHANNEL, ao_channel_t);
    int ret = !ao ? ErrorHandleNotValid : bytes_out(env, size, data, ao->table, ao->table_size);
    UNLOCK();
    return ret;
}

/* ---- pins: a digital input level raises the snap events ---- */

typedef struct snap {
    int registered;     /* the id the handlers are registered under */
    int id, src;
    unsigned char data[DI_PORTS];
} snap_t;

/* The data a DI port reads: its pins through its inversion. */
static int di_data(io_board_t *io, int port)
{
    return (io->level[port] ^ io->ports[port].inverse) & 0xFF;
}

static int on_ctrl_of_board(void *node, void *board)
{
    return *(unsigned *) node == K_CTRL && ((ctrl_t *) node)->board == board;
}

static void invoke_snap(JNIEnv *env, jobject cb, void *arg)
{
    snap_t *s = arg;
    jclass cls = (*env)->GetObjectClass(env, cb);
    jbyteArray data = (*env)->NewByteArray(env, DI_PORTS);
    (*env)->SetByteArrayRegion(env, data, 0, DI_PORTS, (jbyte *) s->data);
    (*env)->SetObjectField(env, cb, (*env)->GetFieldID(env, cls, "PortData", "[B"), data);
    (*env)->CallVoidMethod(env, cb, (*env)->GetMethodID(env, cls, "OnNativeEvent", "(III)V"),
        s->id, s->src, DI_PORTS);
    (*env)->DeleteLocalRef(env, data);
    (*env)->DeleteLocalRef(env, cls);
}

/* An enabled interrupt channel raises its event when its bit changes on its trigger edge, a
 * change-of-state port when a masked bit changes, a pattern-match port when its masked bits come
 * to match its pattern. */
JNIEXPORT void JNICALL Java_sim_Board_diLevel(JNIEnv *env, jclass cls, jint device, jint port, jint level)
{
    if (device < 0 || device >= BOARD_COUNT || port < 0 || port >= DI_PORTS)
        return;
    board_t *b = &g_boards[device];
    snap_t snaps[DIINT_CHANNELS + 2];
    int n = 0;
    LOCK();
    io_board_t *io = io_board(b);
    int before = di_data(io, port);
    io->level[port] = (unsigned char) level;
    int now = di_data(io, port), changed = before ^ now;
    for (int i = 0; i < DIINT_CHANNELS; ++i) {
        diint_t *d = &io->diint[i];
        int bit = 1 << d->channel % 8, high = (now & bit) != 0;
        if (d->enabled && d->channel / 8 == port && (changed & bit)
            && (d->edge == BothEdge || (d->edge == RisingEdge) == high))
            snaps[n++] = (snap_t) { EvtDiintChannel000, EvtDiintChannel000 + d->channel, d->channel, { 0 } };
    }
    int cos_mask = io->cos[port].mask & 0xFF, pm_mask = io->pm[port].mask & 0xFF;
    int pattern = io->pm[port].pattern & pm_mask;
    if (changed & cos_mask)
        snaps[n++] = (snap_t) { EvtDiCosintPort000, EvtDiCosintPort000 + port, port, { 0 } };
    if ((now & pm_mask) == pattern && (before & pm_mask) != pattern)
        snaps[n++] = (snap_t) { EvtDiPmintPort000, EvtDiPmintPort000 + port, port, { 0 } };
    for (int i = 0; i < n; ++i)
        for (int p = 0; p < DI_PORTS; ++p)
            snaps[i].data[p] = (unsigned char) di_data(io, p);
    UNLOCK();
    for (int i = 0; i < n; ++i)
        fire_where(env, snaps[i].registered, on_ctrl_of_board, b, invoke_snap, &snaps[i]);
}
