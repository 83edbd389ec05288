/*
 * Stand-in for the board maker's driver library and board: a plain C library that implements
 * the JNI entry points of the Automation.BDaq T* classes over two simulated boards. It is not the
 * real driver and drives no hardware. This header holds what the stand-in's files share.
 */
#ifndef BDAQ_STUB_H
#define BDAQ_STUB_H

#include <jni.h>
#include <pthread.h>
#include <stdint.h>

/* ErrorCode values, as in ErrorCode.java. */
enum {
    Success = 0,
    ErrorHandleNotValid = 1,
    ErrorParamOutOfRange = 2,
    ErrorPropNotSupported = 3,
    ErrorBufferIsNull = 4,
    ErrorBufferTooSmall = 5,
    ErrorDeviceNotExist = 6,
    ErrorFuncNotInited = 7,
    ErrorFileOpenFailed = 8,
    ErrorUndefined = 9
};

/* EventId ordinals, as in EventId.java. */
enum {
    EvtDeviceRemoved = 0,
    EvtDeviceReconnected = 1,
    EvtPropertyChanged = 2,
    EvtDiintChannel000 = 12,
    EvtDiCosintPort000 = 268,
    EvtDiPmintPort000 = 300,
    EvtCntTimer0 = 390,
    EvtUdIndex0 = 406,
    EvtCntPatternMatch0 = 414
};

/* ControlState codes, as in ControlState.java. */
enum { StateIdle = 0, StateRunning = 2, StateUninited = -1 };

#define BOARD_COUNT 2

/*
 * Every handle is a pointer to a node whose first member is its kind, so a handle of the wrong
 * kind, or 0, is refused instead of used.
 */
enum node_kind {
    K_DEVICE = 0x5344e001, K_CTRL, K_ARRAY,
    K_CNTR_FEATURES, K_TMR_CHANNEL, K_FM_CHANNEL, K_UD_CHANNEL, K_ABS_CHANNEL, K_PI_CHANNEL,
    K_AI_FEATURES, K_AI_CHANNEL, K_AO_CHANNEL, K_CLOCK, K_TRIGGER,
    K_DIO_FEATURES, K_DIO_PORT, K_DIINT_CHANNEL, K_COS_PORT, K_PM_PORT
};

void *node_of(jlong handle, unsigned kind);
#define COUNT(a) ((int) (sizeof(a) / sizeof((a)[0])))

/* The index of value in values, or -1 when it is not there. */
int listed(const int *values, int count, int value);
#define IN_LIST(list, value) (listed((list), COUNT(list), (value)) >= 0)
#define NODE(handle, kind, type) ((type *) node_of((handle), (kind)))
#define HANDLE(ptr) ((jlong) (intptr_t) (ptr))

/* One recursive mutex guards all board state; finalizers and tick threads call in too. */
extern pthread_mutex_t g_lock;
#define LOCK() pthread_mutex_lock(&g_lock)
#define UNLOCK() pthread_mutex_unlock(&g_lock)
extern JavaVM *g_vm;

typedef struct board {
    int number;
    int present;
    jchar description[64];
    int board_id;
    int terminal_board;
    int locate_enabled;
    unsigned char registers[2][256];
    unsigned char private_region[64];
    struct hw_value { const char *name; int max; int size; unsigned char data[32]; } hw[3];
    int signal_direction[4];
    double noise_filter_block_time;
    int rt_source[2];
    double timebase;
} board_t;

extern board_t g_boards[BOARD_COUNT];

typedef struct ctrl ctrl_t;

typedef struct device {
    unsigned kind;
    board_t *board;     /* NULL for a board that does not exist */
    ctrl_t *owner;      /* set for the device a control hands out: its board is the control's */
    int mode;
} device_t;

struct ctrl {
    unsigned kind;
    int type;
    board_t *board;     /* NULL until a device is selected */
    int mode;
    int module_index;
    device_t device;    /* handed out by getDevice; lives as long as the control */
    jchar edge[256];
    void *cntr;         /* counter state, owned by counter.c */
    void *aio;          /* analog and digital I/O state, owned by analog_dio.c */
    ctrl_t *next;
};

extern ctrl_t *g_ctrls;   /* every live control */

board_t *device_board(device_t *dev);
/* The control of h when it has a board selected, else NULL with the reason in *ret
 * (ErrorHandleNotValid, ErrorFuncNotInited). Called with the lock. */
ctrl_t *selected_ctrl(jlong h, int *ret);
/* Seconds since the epoch, by CLOCK_REALTIME (the clock of timed condition waits too). */
double now_seconds(void);

/* Hooks of the counter and I/O parts, called by a control's Cleanup and Dispose. */
void cntr_release(JNIEnv *env, ctrl_t *ctrl, int dispose);   /* called without the lock */
int cntr_running(ctrl_t *ctrl);
void aio_release(ctrl_t *ctrl, int dispose);                 /* called with the lock */

/* A getter of one field of a node; 0 for a handle that is not such a node. */
#define GETTER(cls, name, type, kind, node_type, field) \
    JNIEXPORT type JNICALL Java_Automation_BDaq_##cls##_##name(JNIEnv *env, jclass k, jlong h) \
    { \
        LOCK(); \
        node_type *n = NODE(h, kind, node_type); \
        type value = n ? (type) n->field : 0; \
        UNLOCK(); \
        return value; \
    }

/* A getter and a setter of one field of a node; the setter refuses a value that is not valid. */
#define PROPERTY(cls, prop, type, kind, node_type, field, valid) \
    GETTER(cls, get##prop, type, kind, node_type, field) \
    JNIEXPORT jint JNICALL Java_Automation_BDaq_##cls##_set##prop(JNIEnv *env, jclass k, jlong h, type value) \
    { \
        LOCK(); \
        node_type *n = NODE(h, kind, node_type); \
        int ret = !n ? ErrorHandleNotValid : !(valid) ? ErrorParamOutOfRange : Success; \
        if (ret == Success) \
            n->field = value; \
        UNLOCK(); \
        return ret; \
    }

/* Native arrays behind TArray: getItem gives the address of item i. */
typedef struct array {
    unsigned kind;
    int count;
    int item_size;
    int persistent;     /* owned by another node: TArray.Dispose leaves it */
    char *data;
    int owns_data;
} array_t;

array_t *array_new(int count, int item_size);
array_t *array_of_ints(const int *values, int count);
void array_view(array_t *array, void *data, int count, int item_size);
/* A new native array holding the ints of a fixed list. */
#define LIST(list) HANDLE(array_of_ints((list), COUNT(list)))

/* Event handlers, kept per node under the key addEventHandler returned. */
typedef void (*invoke_fn)(JNIEnv *env, jobject cb, void *arg);
typedef int (*match_fn)(void *node, void *arg);
jlong handler_add(JNIEnv *env, void *node, int event_id, jobject cb);
void handler_remove(JNIEnv *env, void *node, int event_id, jlong key);
void handler_remove_node(JNIEnv *env, void *node);
/* Calls invoke on every handler registered under event_id whose node match accepts. Takes the
 * lock to find them and calls them after releasing it. */
void fire_where(JNIEnv *env, int event_id, match_fn match, void *match_arg, invoke_fn invoke, void *arg);
void fire_node(JNIEnv *env, void *node, int event_id, invoke_fn invoke, void *arg);
/* JNIEnv of the calling thread, attaching it as a daemon when it is a native thread. */
JNIEnv *thread_env(void);

/* Field access on the Java objects the bindings fill. */
void set_int_field(JNIEnv *env, jobject obj, const char *name, jint value);
jint get_int_field(JNIEnv *env, jobject obj, const char *name);
void set_interval(JNIEnv *env, jobject interval, double min, double max);
int sb_append_chars(JNIEnv *env, jobject sb, const jchar *chars, int length);
int sb_append_utf(JNIEnv *env, jobject sb, const char *text);
/* Bytes kept with their size, as hardware-specific values and scale tables are. bytes_in takes
 * length bytes of data, at most max (else ErrorParamOutOfRange); bytes_out gives the size bytes
 * kept, where the IntByRef length says how many fit (else ErrorBufferTooSmall), and sets it to
 * size either way. */
int bytes_in(JNIEnv *env, jint length, jbyteArray data, unsigned char *bytes, int max, int *size);
int bytes_out(JNIEnv *env, jobject length, jbyteArray data, const unsigned char *bytes, int size);

#endif
