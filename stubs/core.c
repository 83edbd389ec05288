/*
 * Stand-in for the board maker's driver library and board: the shared part (nodes, native
 * arrays, event handlers), the two simulated boards, the device bindings (TDeviceCtrl), the
 * control bindings (TDaqCtrlBase), TArray, and the sim.Board pins that unplug and replug a board.
 */
#include "bdaq.h"

#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

pthread_mutex_t g_lock;
JavaVM *g_vm;
board_t g_boards[BOARD_COUNT];
ctrl_t *g_ctrls;

typedef struct handler {
    void *node;
    int event_id;
    jlong key;
    jobject cb;
    struct handler *next;
} handler_t;

static handler_t *g_handlers;
static jlong g_next_key = 1;

/* ---- the board's fixed description ---- */

static const int kTerminalBoards[] = { 0, 1, 2 };          /* NoTerminalBoard, Screw, Spring */
static const int kEvents[] = { EvtDeviceRemoved, EvtDeviceReconnected, EvtPropertyChanged };
static const int kFusionTypes[] = { 2, 3 };                 /* DigitalIoBoard, CounterBoard */
static const int kSignals[] = { 375, 376, 377, 378 };       /* SigDio0 .. SigDio3 */
static const int kEndpoints[] = { 20, 21 };                 /* SigExtDigTrigger2, 3 */
static const int kEndpointSources[] = { 0, 12, 13, 16 };    /* None, DiPatternMatch, DiStatusChange, ExtAnaTrigger0 */
static const int kModes[] = { 0, 1, 2 };                    /* ModeRead, ModeWrite, ModeWriteWithReset */
#define BOARD_ID_MAX 15
#define NOISE_BLOCK_TIME_MAX 0.01
#define PRODUCT_ID 1                                        /* MultifunctionBoard */

double now_seconds(void)
{
    struct timespec ts;
    clock_gettime(CLOCK_REALTIME, &ts);
    return ts.tv_sec + ts.tv_nsec / 1e9;
}

static void set_chars(jchar *dst, const char *src)
{
    while ((*dst++ = (unsigned char) *src++)) {}
}

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved)
{
    pthread_mutexattr_t attr;
    pthread_mutexattr_init(&attr);
    pthread_mutexattr_settype(&attr, PTHREAD_MUTEX_RECURSIVE);
    pthread_mutex_init(&g_lock, &attr);
    g_vm = vm;
    for (int i = 0; i < BOARD_COUNT; ++i) {
        board_t *b = &g_boards[i];
        char desc[64];
        b->number = i;
        b->present = 1;
        snprintf(desc, sizeof desc, "Multifunction board #%d", i);
        set_chars(b->description, desc);
        b->board_id = i;
        b->hw[0] = (struct hw_value) { "ClockTrim", 4, 4, { 0 } };
        b->hw[1] = (struct hw_value) { "ReferenceVoltage", 8, 8, { 0 } };
        b->hw[2] = (struct hw_value) { "UserData", 32, 0, { 0 } };
        b->timebase = now_seconds();
    }
    return JNI_VERSION_1_8;
}

void *node_of(jlong handle, unsigned kind)
{
    unsigned *node = (unsigned *) (intptr_t) handle;
    return node && *node == kind ? node : NULL;
}

JNIEnv *thread_env(void)
{
    JNIEnv *env;
    if ((*g_vm)->GetEnv(g_vm, (void **) &env, JNI_VERSION_1_8) != JNI_OK)
        (*g_vm)->AttachCurrentThreadAsDaemon(g_vm, (void **) &env, NULL);
    return env;
}

/* ---- Java objects ---- */

void set_int_field(JNIEnv *env, jobject obj, const char *name, jint value)
{
    jclass cls = (*env)->GetObjectClass(env, obj);
    (*env)->SetIntField(env, obj, (*env)->GetFieldID(env, cls, name, "I"), value);
}

jint get_int_field(JNIEnv *env, jobject obj, const char *name)
{
    jclass cls = (*env)->GetObjectClass(env, obj);
    return (*env)->GetIntField(env, obj, (*env)->GetFieldID(env, cls, name, "I"));
}

void set_interval(JNIEnv *env, jobject interval, double min, double max)
{
    if (!interval)
        return;
    jclass cls = (*env)->GetObjectClass(env, interval);
    (*env)->SetDoubleField(env, interval, (*env)->GetFieldID(env, cls, "Min", "D"), min);
    (*env)->SetDoubleField(env, interval, (*env)->GetFieldID(env, cls, "Max", "D"), max);
}

static int sb_append(JNIEnv *env, jobject sb, jstring text)
{
    jclass cls = (*env)->GetObjectClass(env, sb);
    jmethodID append = (*env)->GetMethodID(env, cls, "append",
        "(Ljava/lang/String;)Ljava/lang/StringBuffer;");
    (*env)->CallObjectMethod(env, sb, append, text);
    return Success;
}

int sb_append_chars(JNIEnv *env, jobject sb, const jchar *chars, int length)
{
    return sb ? sb_append(env, sb, (*env)->NewString(env, chars, length)) : ErrorBufferIsNull;
}

int sb_append_utf(JNIEnv *env, jobject sb, const char *text)
{
    return sb ? sb_append(env, sb, (*env)->NewStringUTF(env, text)) : ErrorBufferIsNull;
}

int bytes_in(JNIEnv *env, jint length, jbyteArray data, unsigned char *bytes, int max, int *size)
{
    if (length < 0 || length > max || length > (*env)->GetArrayLength(env, data))
        return ErrorParamOutOfRange;
    (*env)->GetByteArrayRegion(env, data, 0, length, (jbyte *) bytes);
    *size = length;
    return Success;
}

int bytes_out(JNIEnv *env, jobject length, jbyteArray data, const unsigned char *bytes, int size)
{
    int fits = get_int_field(env, length, "value") >= size && (*env)->GetArrayLength(env, data) >= size;
    if (fits)
        (*env)->SetByteArrayRegion(env, data, 0, size, (const jbyte *) bytes);
    set_int_field(env, length, "value", size);
    return fits ? Success : ErrorBufferTooSmall;
}

static int chars_length(const jchar *chars)
{
    int n = 0;
    while (chars[n])
        ++n;
    return n;
}

/* Copies a Java string into dst (max chars with the NUL); -1 when it does not fit. */
static int get_chars(JNIEnv *env, jstring text, jchar *dst, int max)
{
    if (!text)
        return -1;
    int n = (*env)->GetStringLength(env, text);
    if (n >= max)
        return -1;
    (*env)->GetStringRegion(env, text, 0, n, dst);
    dst[n] = 0;
    return n;
}

static int enum_ordinal(JNIEnv *env, jobject value)
{
    if (!value)
        return -1;
    jclass cls = (*env)->FindClass(env, "java/lang/Enum");
    return (*env)->CallIntMethod(env, value, (*env)->GetMethodID(env, cls, "ordinal", "()I"));
}

/* ---- native arrays ---- */

array_t *array_new(int count, int item_size)
{
    array_t *a = calloc(1, sizeof *a);
    a->kind = K_ARRAY;
    a->count = count;
    a->item_size = item_size;
    a->data = calloc(count ? count : 1, item_size);
    a->owns_data = 1;
    return a;
}

array_t *array_of_ints(const int *values, int count)
{
    array_t *a = array_new(count, sizeof(int));
    memcpy(a->data, values, count * sizeof(int));
    return a;
}

void array_view(array_t *array, void *data, int count, int item_size)
{
    *array = (array_t) { K_ARRAY, count, item_size, 1, data, 0 };
}

JNIEXPORT jint JNICALL Java_Automation_BDaq_TArray_getLength(JNIEnv *env, jclass cls, jlong h)
{
    array_t *a = NODE(h, K_ARRAY, array_t);
    return a ? a->count : 0;
}

JNIEXPORT jlong JNICALL Java_Automation_BDaq_TArray_getItem(JNIEnv *env, jclass cls, jlong h, jint index)
{
    array_t *a = NODE(h, K_ARRAY, array_t);
    if (!a || index < 0 || index >= a->count)
        return 0;
    return HANDLE(a->data + (size_t) index * a->item_size);
}

JNIEXPORT void JNICALL Java_Automation_BDaq_TArray_Dispose(JNIEnv *env, jclass cls, jlong h)
{
    array_t *a = NODE(h, K_ARRAY, array_t);
    if (!a || a->persistent)
        return;
    a->kind = 0;
    if (a->owns_data)
        free(a->data);
    free(a);
}

/* DeviceTreeNode records as TArray.ToDeviceTreeNode reads them: 164 bytes. */
typedef struct tree_node {
    jint number;
    jint modules[8];
    jchar description[64];
} tree_node_t;

static jlong device_tree(void)
{
    int count = 0;
    for (int i = 0; i < BOARD_COUNT; ++i)
        count += g_boards[i].present;
    array_t *a = array_new(count, sizeof(tree_node_t));
    tree_node_t *node = (tree_node_t *) a->data;
    for (int i = 0; i < BOARD_COUNT; ++i) {
        if (!g_boards[i].present)
            continue;
        node->number = g_boards[i].number;
        memcpy(node->description, g_boards[i].description, sizeof node->description);
        ++node;
    }
    return HANDLE(a);
}

/* ---- event handlers ---- */

jlong handler_add(JNIEnv *env, void *node, int event_id, jobject cb)
{
    if (!node || !cb)
        return 0;
    handler_t *h = calloc(1, sizeof *h);
    h->node = node;
    h->event_id = event_id;
    h->cb = (*env)->NewGlobalRef(env, cb);
    LOCK();
    h->key = g_next_key++;
    h->next = g_handlers;
    g_handlers = h;
    UNLOCK();
    return h->key;
}

/* Drops the handlers of node, all of them or those under event_id and key. */
static void handler_drop(JNIEnv *env, void *node, int all, int event_id, jlong key)
{
    LOCK();
    for (handler_t **p = &g_handlers; *p;) {
        handler_t *h = *p;
        if (h->node == node && (all || (h->event_id == event_id && h->key == key))) {
            *p = h->next;
            (*env)->DeleteGlobalRef(env, h->cb);
            free(h);
        } else {
            p = &h->next;
        }
    }
    UNLOCK();
}

void handler_remove(JNIEnv *env, void *node, int event_id, jlong key)
{
    handler_drop(env, node, 0, event_id, key);
}

void handler_remove_node(JNIEnv *env, void *node)
{
    handler_drop(env, node, 1, 0, 0);
}

void fire_where(JNIEnv *env, int event_id, match_fn match, void *match_arg, invoke_fn invoke, void *arg)
{
    jobject cbs[64];
    int n = 0;
    LOCK();
    for (handler_t *h = g_handlers; h && n < COUNT(cbs); h = h->next)
        if (h->event_id == event_id && match(h->node, match_arg))
            cbs[n++] = (*env)->NewGlobalRef(env, h->cb);
    UNLOCK();
    for (int i = 0; i < n; ++i) {
        invoke(env, cbs[i], arg);
        if ((*env)->ExceptionCheck(env))
            (*env)->ExceptionClear(env);
        (*env)->DeleteGlobalRef(env, cbs[i]);
    }
}

static int same_node(void *node, void *arg)
{
    return node == arg;
}

void fire_node(JNIEnv *env, void *node, int event_id, invoke_fn invoke, void *arg)
{
    fire_where(env, event_id, same_node, node, invoke, arg);
}

/* ---- devices ---- */

board_t *device_board(device_t *dev)
{
    return dev->owner ? dev->owner->board : dev->board;
}

static int on_board(void *node, void *board)
{
    unsigned kind = *(unsigned *) node;
    return kind == K_DEVICE && device_board(node) == board;
}

static void invoke_device_event(JNIEnv *env, jobject cb, void *arg)
{
    jclass cls = (*env)->GetObjectClass(env, cb);
    (*env)->CallVoidMethod(env, cb, (*env)->GetMethodID(env, cls, "OnNativeEvent", "(I)V"),
        (jint) (intptr_t) arg);
}

static void fire_board(JNIEnv *env, board_t *b, int event_id)
{
    fire_where(env, event_id, on_board, b, invoke_device_event, (void *) (intptr_t) event_id);
}

/* The board of a device handle, when it exists and is plugged in. */
static board_t *live_board(jlong h)
{
    device_t *dev = NODE(h, K_DEVICE, device_t);
    board_t *b = dev ? device_board(dev) : NULL;
    return b && b->present ? b : NULL;
}

static board_t *find_board(int number, const jchar *description)
{
    for (int i = 0; i < BOARD_COUNT; ++i) {
        board_t *b = &g_boards[i];
        if (!b->present)
            continue;
        if (number >= 0 ? b->number == number
                        : description && !memcmp(b->description, description,
                              (chars_length(b->description) + 1) * sizeof(jchar)))
            return b;
    }
    return NULL;
}

static board_t *find_board_by(JNIEnv *env, jint number, jstring description)
{
    jchar desc[64];
    return find_board(number, get_chars(env, description, desc, 64) >= 0 ? desc : NULL);
}

static jlong new_device(board_t *b, int mode)
{
    device_t *dev = calloc(1, sizeof *dev);
    dev->kind = K_DEVICE;
    dev->board = b;
    dev->mode = mode;
    return HANDLE(dev);
}

JNIEXPORT jlong JNICALL Java_Automation_BDaq_TDeviceCtrl_Create(JNIEnv *env, jclass cls,
    jint number, jstring description, jint mode)
{
    LOCK();
    jlong h = new_device(find_board_by(env, number, description), mode);
    UNLOCK();
    return h;
}

/* A remote device is reached through its edge; without an edge name there is no board. */
JNIEXPORT jlong JNICALL Java_Automation_BDaq_TDeviceCtrl_CreateEx(JNIEnv *env, jclass cls,
    jint number, jstring description, jint mode, jstring edge, jstring user, jstring password, jint timeout)
{
    int has_edge = edge && (*env)->GetStringLength(env, edge) > 0;
    LOCK();
    jlong h = new_device(has_edge ? find_board_by(env, number, description) : NULL, mode);
    UNLOCK();
    return h;
}

JNIEXPORT void JNICALL Java_Automation_BDaq_TDeviceCtrl_Dispose(JNIEnv *env, jclass cls, jlong h)
{
    device_t *dev = NODE(h, K_DEVICE, device_t);
    if (!dev)
        return;
    handler_remove_node(env, dev);
    if (!dev->owner) {           /* a control's own device lives as long as the control */
        dev->kind = 0;
        free(dev);
    }
}

JNIEXPORT jlong JNICALL Java_Automation_BDaq_TDeviceCtrl_getInstalledDevices(JNIEnv *env, jclass cls)
{
    LOCK();
    jlong h = device_tree();
    UNLOCK();
    return h;
}

JNIEXPORT jlong JNICALL Java_Automation_BDaq_TDeviceCtrl_addEventHandler(JNIEnv *env, jclass cls,
    jlong h, jint event_id, jobject cb)
{
    return handler_add(env, NODE(h, K_DEVICE, device_t), event_id, cb);
}

JNIEXPORT void JNICALL Java_Automation_BDaq_TDeviceCtrl_removeEventHandler(JNIEnv *env, jclass cls,
    jlong h, jint event_id, jlong key)
{
    handler_remove(env, NODE(h, K_DEVICE, device_t), event_id, key);
}

JNIEXPORT jint JNICALL Java_Automation_BDaq_TDeviceCtrl_Refresh(JNIEnv *env, jclass cls, jlong h)
{
    LOCK();
    int ret = live_board(h) ? Success : ErrorDeviceNotExist;
    UNLOCK();
    return ret;
}

/* A getter of one int of the board; 0 for a board that is not there. */
#define BOARD_GETTER(name, expr) \
    JNIEXPORT jint JNICALL Java_Automation_BDaq_TDeviceCtrl_##name(JNIEnv *env, jclass cls, jlong h) \
    { \
        LOCK(); \
        board_t *b = live_board(h); \
        jint value = b ? (expr) : 0; \
        UNLOCK(); \
        return value; \
    }

BOARD_GETTER(getDeviceNumber, b->number)
BOARD_GETTER(getProductId, PRODUCT_ID)
BOARD_GETTER(getBoardId, b->board_id)
BOARD_GETTER(getPrivateRegionLength, (jint) sizeof b->private_region)
BOARD_GETTER(getHotResetPreventable, 0)
BOARD_GETTER(getTerminalBoard, b->terminal_board)
BOARD_GETTER(getSupportedScenarios, 0x3)

JNIEXPORT jint JNICALL Java_Automation_BDaq_TDeviceCtrl_getAccessMode(JNIEnv *env, jclass cls, jlong h)
{
    device_t *dev = NODE(h, K_DEVICE, device_t);
    return dev ? (dev->owner ? dev->owner->mode : dev->mode) : 0;
}

/* Reads or writes one register space, or with space -1 the private region: data[offset ..
 * offset+length) of a block. */
static int block_io(JNIEnv *env, jlong h, int space, int offset, int length, jbyteArray values, int write)
{
    if (!values)
        return ErrorBufferIsNull;
    LOCK();
    board_t *b = live_board(h);
    int ret = Success;
    unsigned char *block = NULL;
    int size = 0;
    if (!b) {
        ret = ErrorDeviceNotExist;
    } else if (space < 0) {
        block = b->private_region;
        size = sizeof b->private_region;
    } else if (space < 2) {
        block = b->registers[space];
        size = sizeof b->registers[space];
    } else {
        ret = ErrorParamOutOfRange;
    }
    if (block && (offset < 0 || length < 0 || offset > size - length))
        ret = ErrorParamOutOfRange;
    else if (block && length > (*env)->GetArrayLength(env, values))
        ret = ErrorBufferTooSmall;
    else if (block && write)
        (*env)->GetByteArrayRegion(env, values, 0, length, (jbyte *) block + offset);
    else if (block)
        (*env)->SetByteArrayRegion(env, values, 0, length, (jbyte *) block + offset);
    UNLOCK();
    return ret;
}

JNIEXPORT jint JNICALL Java_Automation_BDaq_TDeviceCtrl_ReadRegister(JNIEnv *env, jclass cls,
    jlong h, jint space, jint offset, jint length, jbyteArray values)
{
    return space < 0 ? ErrorParamOutOfRange : block_io(env, h, space, offset, length, values, 0);
}

JNIEXPORT jint JNICALL Java_Automation_BDaq_TDeviceCtrl_WriteRegister(JNIEnv *env, jclass cls,
    jlong h, jint space, jint offset, jint length, jbyteArray values)
{
    return space < 0 ? ErrorParamOutOfRange : block_io(env, h, space, offset, length, values, 1);
}

JNIEXPORT jint JNICALL Java_Automation_BDaq_TDeviceCtrl_ReadPrivateRegion(JNIEnv *env, jclass cls,
    jlong h, jint offset, jint length, jbyteArray values)
{
    return block_io(env, h, -1, offset, length, values, 0);
}

JNIEXPORT jint JNICALL Java_Automation_BDaq_TDeviceCtrl_WritePrivateRegion(JNIEnv *env, jclass cls,
    jlong h, jint offset, jint length, jbyteArray values)
{
    return block_io(env, h, -1, offset, length, values, 1);
}

/* Appends a text of the board to the caller's buffer: the description, or fixed formatted with
 * the board number. At most length - 1 characters fit. */
static int string_getter(JNIEnv *env, jlong h, jint length, jobject sb, const char *fixed)
{
    jchar text[64];
    char utf[64];
    LOCK();
    board_t *b = live_board(h);
    if (b && fixed) {
        snprintf(utf, sizeof utf, fixed, b->number);
        set_chars(text, utf);
    } else if (b) {
        memcpy(text, b->description, sizeof text);
    }
    UNLOCK();
    if (!b)
        return ErrorDeviceNotExist;
    int n = chars_length(text);
    return n >= length ? ErrorBufferTooSmall : sb_append_chars(env, sb, text, n);
}

#define STRING_GETTER(name, fixed) \
    JNIEXPORT jint JNICALL Java_Automation_BDaq_TDeviceCtrl_##name(JNIEnv *env, jclass cls, \
        jlong h, jint length, jobject sb) \
    { \
        return string_getter(env, h, length, sb, fixed); \
    }

STRING_GETTER(getDescription, NULL)
STRING_GETTER(getBoardVersion, "1.2.%d")
STRING_GETTER(getDriverVersion, "3.0.0")
STRING_GETTER(getDllVersion, "3.0.1")
STRING_GETTER(getLocation, "Bus 1, slot %d")

/* Ends a property set: raises EvtPropertyChanged on the board when it took the value. */
static int property_set(JNIEnv *env, board_t *b, int ret)
{
    UNLOCK();
    if (ret == Success)
        fire_board(env, b, EvtPropertyChanged);
    return ret;
}

JNIEXPORT jint JNICALL Java_Automation_BDaq_TDeviceCtrl_setDescription(JNIEnv *env, jclass cls,
    jlong h, jint length, jstring value)
{
    LOCK();
    board_t *b = live_board(h);
    jchar desc[64];
    int ret = !b ? ErrorDeviceNotExist
            : get_chars(env, value, desc, 64) < 0 ? ErrorParamOutOfRange : Success;
    if (ret == Success)
        memcpy(b->description, desc, sizeof desc);
    return property_set(env, b, ret);
}

JNIEXPORT jint JNICALL Java_Automation_BDaq_TDeviceCtrl_setBoardId(JNIEnv *env, jclass cls, jlong h, jint value)
{
    LOCK();
    board_t *b = live_board(h);
    int ret = !b ? ErrorDeviceNotExist : value < 0 || value > BOARD_ID_MAX ? ErrorParamOutOfRange : Success;
    if (ret == Success)
        b->board_id = value;
    return property_set(env, b, ret);
}

int listed(const int *values, int count, int value)
{
    for (int i = 0; i < count; ++i)
        if (values[i] == value)
            return i;
    return -1;
}

JNIEXPORT jint JNICALL Java_Automation_BDaq_TDeviceCtrl_setTerminalBoard(JNIEnv *env, jclass cls, jlong h, jint value)
{
    LOCK();
    board_t *b = live_board(h);
    int ret = !b ? ErrorDeviceNotExist
            : !IN_LIST(kTerminalBoards, value) ? ErrorParamOutOfRange : Success;
    if (ret == Success)
        b->terminal_board = value;
    return property_set(env, b, ret);
}

JNIEXPORT jint JNICALL Java_Automation_BDaq_TDeviceCtrl_setLocateEnabled(JNIEnv *env, jclass cls, jlong h, jint enabled)
{
    LOCK();
    board_t *b = live_board(h);
    int ret = !b ? ErrorDeviceNotExist : enabled != 0 && enabled != 1 ? ErrorParamOutOfRange : Success;
    if (ret == Success)
        b->locate_enabled = enabled;
    UNLOCK();
    return ret;
}

static jlong int_list(jlong h, const int *values, int count)
{
    LOCK();
    jlong a = live_board(h) ? HANDLE(array_of_ints(values, count)) : 0;
    UNLOCK();
    return a;
}

JNIEXPORT jlong JNICALL Java_Automation_BDaq_TDeviceCtrl_getBaseAddresses(JNIEnv *env, jclass cls, jlong h)
{
    LOCK();
    board_t *b = live_board(h);
    array_t *a = b ? array_new(2, sizeof(jlong)) : NULL;
    if (a) {
        ((jlong *) a->data)[0] = 0xD000 + 0x100 * b->number;
        ((jlong *) a->data)[1] = 0xFE000000LL + 0x10000 * b->number;
    }
    UNLOCK();
    return HANDLE(a);
}

JNIEXPORT jlong JNICALL Java_Automation_BDaq_TDeviceCtrl_getInterrupts(JNIEnv *env, jclass cls, jlong h)
{
    LOCK();
    board_t *b = live_board(h);
    int irq = b ? 16 + b->number : 0;
    UNLOCK();
    return b ? int_list(h, &irq, 1) : 0;
}

JNIEXPORT jlong JNICALL Java_Automation_BDaq_TDeviceCtrl_getSupportedTerminalBoard(JNIEnv *env, jclass cls, jlong h)
{
    return int_list(h, kTerminalBoards, COUNT(kTerminalBoards));
}

JNIEXPORT jlong JNICALL Java_Automation_BDaq_TDeviceCtrl_getSupportedEvents(JNIEnv *env, jclass cls, jlong h)
{
    return int_list(h, kEvents, COUNT(kEvents));
}

JNIEXPORT jlong JNICALL Java_Automation_BDaq_TDeviceCtrl_getSupportedFusionTypes(JNIEnv *env, jclass cls, jlong h)
{
    return int_list(h, kFusionTypes, COUNT(kFusionTypes));
}

JNIEXPORT jlong JNICALL Java_Automation_BDaq_TDeviceCtrl_getProgrammableSignals(JNIEnv *env, jclass cls, jlong h)
{
    return int_list(h, kSignals, COUNT(kSignals));
}

JNIEXPORT jlong JNICALL Java_Automation_BDaq_TDeviceCtrl_getRtSignalEndpoints(JNIEnv *env, jclass cls, jlong h)
{
    return int_list(h, kEndpoints, COUNT(kEndpoints));
}

JNIEXPORT jlong JNICALL Java_Automation_BDaq_TDeviceCtrl_getRtEndpointXSupportedSources(JNIEnv *env, jclass cls,
    jlong h, jint endpoint)
{
    return !IN_LIST(kEndpoints, endpoint) ? 0
         : int_list(h, kEndpointSources, COUNT(kEndpointSources));
}

JNIEXPORT jint JNICALL Java_Automation_BDaq_TDeviceCtrl_getRtEndpointXSource(JNIEnv *env, jclass cls,
    jlong h, jint endpoint)
{
    LOCK();
    board_t *b = live_board(h);
    int i = listed(kEndpoints, COUNT(kEndpoints), endpoint);
    int source = b && i >= 0 ? b->rt_source[i] : 0;
    UNLOCK();
    return source;
}

JNIEXPORT jint JNICALL Java_Automation_BDaq_TDeviceCtrl_setRtEndpointXSource(JNIEnv *env, jclass cls,
    jlong h, jint endpoint, jint source)
{
    LOCK();
    board_t *b = live_board(h);
    int i = listed(kEndpoints, COUNT(kEndpoints), endpoint);
    int ret = !b ? ErrorDeviceNotExist
            : i < 0 || !IN_LIST(kEndpointSources, source) ? ErrorParamOutOfRange
            : Success;
    if (ret == Success)
        b->rt_source[i] = source;
    return property_set(env, b, ret);
}

/* Directions of the programmable signals: count must be the number of signals. */
JNIEXPORT jint JNICALL Java_Automation_BDaq_TDeviceCtrl_getProgrammableSignalsDirection(JNIEnv *env, jclass cls,
    jlong h, jint count, jintArray value)
{
    if (!value)
        return ErrorBufferIsNull;
    LOCK();
    board_t *b = live_board(h);
    int ret = !b ? ErrorDeviceNotExist
            : count != COUNT(kSignals) || (*env)->GetArrayLength(env, value) < count ? ErrorParamOutOfRange
            : Success;
    if (ret == Success)
        (*env)->SetIntArrayRegion(env, value, 0, count, b->signal_direction);
    UNLOCK();
    return ret;
}

JNIEXPORT jint JNICALL Java_Automation_BDaq_TDeviceCtrl_setProgrammableSignalsDirection(JNIEnv *env, jclass cls,
    jlong h, jint count, jintArray value)
{
    if (!value)
        return ErrorBufferIsNull;
    LOCK();
    board_t *b = live_board(h);
    int dirs[COUNT(kSignals)];
    int ret = !b ? ErrorDeviceNotExist
            : count != COUNT(kSignals) || (*env)->GetArrayLength(env, value) < count ? ErrorParamOutOfRange
            : Success;
    if (ret == Success) {
        (*env)->GetIntArrayRegion(env, value, 0, count, dirs);
        for (int i = 0; i < count; ++i)
            if (dirs[i] != 0 && dirs[i] != 1)    /* SigInput, SigOutput */
                ret = ErrorParamOutOfRange;
    }
    if (ret == Success)
        memcpy(b->signal_direction, dirs, sizeof dirs);
    return property_set(env, b, ret);
}

JNIEXPORT jdouble JNICALL Java_Automation_BDaq_TDeviceCtrl_getSignalNoiseFilterBlockTime(JNIEnv *env, jclass cls, jlong h)
{
    LOCK();
    board_t *b = live_board(h);
    double value = b ? b->noise_filter_block_time : 0;
    UNLOCK();
    return value;
}

JNIEXPORT jint JNICALL Java_Automation_BDaq_TDeviceCtrl_setSignalNoiseFilterBlockTime(JNIEnv *env, jclass cls,
    jlong h, jdouble value)
{
    LOCK();
    board_t *b = live_board(h);
    int ret = !b ? ErrorDeviceNotExist
            : !(value >= 0 && value <= NOISE_BLOCK_TIME_MAX) ? ErrorParamOutOfRange : Success;
    if (ret == Success)
        b->noise_filter_block_time = value;
    return property_set(env, b, ret);
}

JNIEXPORT jint JNICALL Java_Automation_BDaq_TDeviceCtrl_SynchronizeTimebase(JNIEnv *env, jclass cls, jlong h)
{
    LOCK();
    board_t *b = live_board(h);
    if (b)
        b->timebase = now_seconds();
    UNLOCK();
    return b ? Success : ErrorDeviceNotExist;
}

/* A time relative to the board's timebase, in seconds, as seconds since the epoch. */
JNIEXPORT jdouble JNICALL Java_Automation_BDaq_TDeviceCtrl_CalculateAbsoluteTime(JNIEnv *env, jclass cls,
    jlong h, jdouble relative)
{
    LOCK();
    board_t *b = live_board(h);
    double value = b ? b->timebase + relative : 0;
    UNLOCK();
    return value;
}

static struct hw_value *hw_value(board_t *b, JNIEnv *env, jstring name)
{
    if (!name)
        return NULL;
    const char *text = (*env)->GetStringUTFChars(env, name, NULL);
    struct hw_value *found = NULL;
    for (int i = 0; i < COUNT(b->hw); ++i)
        if (!strcmp(b->hw[i].name, text))
            found = &b->hw[i];
    (*env)->ReleaseStringUTFChars(env, name, text);
    return found;
}

/* Hardware-specific values: bytes kept under a name. length carries the buffer size in and the
 * value's size out; a buffer too small gets ErrorBufferTooSmall with the size needed. */
JNIEXPORT jint JNICALL Java_Automation_BDaq_TDeviceCtrl_getHwSpecific(JNIEnv *env, jclass cls,
    jlong h, jstring name, jobject length, jbyteArray data)
{
    if (!length || !data)
        return ErrorBufferIsNull;
    LOCK();
    board_t *b = live_board(h);
    struct hw_value *v = b ? hw_value(b, env, name) : NULL;
    int ret = !b ? ErrorDeviceNotExist : !v ? ErrorPropNotSupported
            : bytes_out(env, length, data, v->data, v->size);
    UNLOCK();
    return ret;
}

JNIEXPORT jint JNICALL Java_Automation_BDaq_TDeviceCtrl_setHwSpecific(JNIEnv *env, jclass cls,
    jlong h, jstring name, jint length, jbyteArray data)
{
    if (!data)
        return ErrorBufferIsNull;
    LOCK();
    board_t *b = live_board(h);
    struct hw_value *v = b ? hw_value(b, env, name) : NULL;
    int ret = !b ? ErrorDeviceNotExist : !v ? ErrorPropNotSupported
            : bytes_in(env, length, data, v->data, v->max, &v->size);
    return property_set(env, b, ret);
}

/* ---- controls ---- */

static ctrl_t *ctrl_of(jlong h)
{
    return NODE(h, K_CTRL, ctrl_t);
}

ctrl_t *selected_ctrl(jlong h, int *ret)
{
    ctrl_t *c = ctrl_of(h);
    *ret = !c ? ErrorHandleNotValid : !c->board ? ErrorFuncNotInited : Success;
    return *ret == Success ? c : NULL;
}

JNIEXPORT jlong JNICALL Java_Automation_BDaq_TDaqCtrlBase_Create(JNIEnv *env, jclass cls, jint type)
{
    ctrl_t *c = calloc(1, sizeof *c);
    c->kind = K_CTRL;
    c->type = type;
    c->device = (device_t) { K_DEVICE, NULL, c, 0 };
    LOCK();
    c->next = g_ctrls;
    g_ctrls = c;
    UNLOCK();
    return HANDLE(c);
}

static void ctrl_release(JNIEnv *env, ctrl_t *c, int dispose)
{
    cntr_release(env, c, dispose);
    LOCK();
    aio_release(c, dispose);
    c->board = NULL;
    UNLOCK();
}

JNIEXPORT void JNICALL Java_Automation_BDaq_TDaqCtrlBase_Cleanup(JNIEnv *env, jclass cls, jlong h)
{
    ctrl_t *c = ctrl_of(h);
    if (c)
        ctrl_release(env, c, 0);
}

JNIEXPORT void JNICALL Java_Automation_BDaq_TDaqCtrlBase_Dispose(JNIEnv *env, jclass cls, jlong h)
{
    ctrl_t *c = ctrl_of(h);
    if (!c)
        return;
    ctrl_release(env, c, 1);
    handler_remove_node(env, c);
    handler_remove_node(env, &c->device);
    LOCK();
    for (ctrl_t **p = &g_ctrls; *p; p = &(*p)->next)
        if (*p == c) {
            *p = c->next;
            break;
        }
    UNLOCK();
    c->kind = 0;
    c->device.kind = 0;
    free(c);
}

JNIEXPORT jlong JNICALL Java_Automation_BDaq_TDaqCtrlBase_addEventHandler(JNIEnv *env, jclass cls,
    jlong h, jint event_id, jobject cb)
{
    return handler_add(env, ctrl_of(h), event_id, cb);
}

JNIEXPORT void JNICALL Java_Automation_BDaq_TDaqCtrlBase_removeEventHandler(JNIEnv *env, jclass cls,
    jlong h, jint event_id, jlong key)
{
    handler_remove(env, ctrl_of(h), event_id, key);
}

/* Selects the board by number, or by description when the number is -1. */
JNIEXPORT jint JNICALL Java_Automation_BDaq_TDaqCtrlBase_setSelectedDevice(JNIEnv *env, jclass cls,
    jlong h, jobject info)
{
    ctrl_t *c = ctrl_of(h);
    if (!c)
        return ErrorHandleNotValid;
    if (!info)
        return ErrorBufferIsNull;
    jclass icls = (*env)->GetObjectClass(env, info);
    jstring desc = (*env)->GetObjectField(env, info,
        (*env)->GetFieldID(env, icls, "Description", "Ljava/lang/String;"));
    int mode = enum_ordinal(env, (*env)->GetObjectField(env, info,
        (*env)->GetFieldID(env, icls, "DeviceMode", "LAutomation/BDaq/AccessMode;")));
    LOCK();
    board_t *b = find_board_by(env, get_int_field(env, info, "DeviceNumber"), desc);
    if (b) {
        c->board = b;
        c->mode = mode < 0 ? 1 : mode;
        c->module_index = get_int_field(env, info, "ModuleIndex");
    }
    UNLOCK();
    return b ? Success : ErrorDeviceNotExist;
}

JNIEXPORT void JNICALL Java_Automation_BDaq_TDaqCtrlBase_getSelectedDevice(JNIEnv *env, jclass cls,
    jlong h, jobject info)
{
    ctrl_t *c = ctrl_of(h);
    if (!c || !info)
        return;
    jclass icls = (*env)->GetObjectClass(env, info);
    jclass mcls = (*env)->FindClass(env, "Automation/BDaq/AccessMode");
    jobjectArray modes = (*env)->CallStaticObjectMethod(env, mcls,
        (*env)->GetStaticMethodID(env, mcls, "values", "()[LAutomation/BDaq/AccessMode;"));
    LOCK();
    board_t *b = c->board;
    int number = b ? b->number : -1, mode = c->mode, module = c->module_index;
    jstring desc = b ? (*env)->NewString(env, b->description, chars_length(b->description)) : NULL;
    UNLOCK();
    set_int_field(env, info, "DeviceNumber", number);
    set_int_field(env, info, "ModuleIndex", module);
    (*env)->SetObjectField(env, info, (*env)->GetFieldID(env, icls, "Description", "Ljava/lang/String;"), desc);
    (*env)->SetObjectField(env, info, (*env)->GetFieldID(env, icls, "DeviceMode", "LAutomation/BDaq/AccessMode;"),
        (*env)->GetObjectArrayElement(env, modes, mode));
}

JNIEXPORT jint JNICALL Java_Automation_BDaq_TDaqCtrlBase_getState(JNIEnv *env, jclass cls, jlong h)
{
    ctrl_t *c = ctrl_of(h);
    if (!c)
        return StateUninited;
    LOCK();
    int state = !c->board ? StateUninited : cntr_running(c) ? StateRunning : StateIdle;
    UNLOCK();
    return state;
}

JNIEXPORT jlong JNICALL Java_Automation_BDaq_TDaqCtrlBase_getDevice(JNIEnv *env, jclass cls, jlong h)
{
    ctrl_t *c = ctrl_of(h);
    return c ? HANDLE(&c->device) : 0;
}

JNIEXPORT jlong JNICALL Java_Automation_BDaq_TDaqCtrlBase_getSupportedDevices(JNIEnv *env, jclass cls, jlong h)
{
    if (!ctrl_of(h))
        return 0;
    LOCK();
    jlong a = device_tree();
    UNLOCK();
    return a;
}

JNIEXPORT jlong JNICALL Java_Automation_BDaq_TDaqCtrlBase_getSupportedModes(JNIEnv *env, jclass cls, jlong h)
{
    return ctrl_of(h) ? LIST(kModes) : 0;
}

/* Reads the named profile through; a file that cannot be opened fails. */
JNIEXPORT jint JNICALL Java_Automation_BDaq_TDaqCtrlBase_LoadProfile(JNIEnv *env, jclass cls, jlong h, jstring path)
{
    if (!ctrl_of(h))
        return ErrorHandleNotValid;
    if (!path)
        return ErrorBufferIsNull;
    const char *name = (*env)->GetStringUTFChars(env, path, NULL);
    FILE *f = fopen(name, "rb");
    (*env)->ReleaseStringUTFChars(env, path, name);
    if (!f)
        return ErrorFileOpenFailed;
    char buf[512];
    while (fread(buf, 1, sizeof buf, f) == sizeof buf) {}
    int failed = ferror(f);
    fclose(f);
    return failed ? ErrorFileOpenFailed : Success;
}

JNIEXPORT jint JNICALL Java_Automation_BDaq_TDaqCtrlBase_Login(JNIEnv *env, jclass cls,
    jlong h, jstring edge, jstring user, jstring password, jint timeout)
{
    ctrl_t *c = ctrl_of(h);
    if (!c)
        return ErrorHandleNotValid;
    jchar name[256];
    int n = get_chars(env, edge, name, 256);
    if (n <= 0)
        return ErrorParamOutOfRange;
    LOCK();
    memcpy(c->edge, name, sizeof name);
    UNLOCK();
    return Success;
}

JNIEXPORT jint JNICALL Java_Automation_BDaq_TDaqCtrlBase_Logout(JNIEnv *env, jclass cls, jlong h)
{
    ctrl_t *c = ctrl_of(h);
    if (!c)
        return ErrorHandleNotValid;
    LOCK();
    c->edge[0] = 0;
    UNLOCK();
    return Success;
}

/* The edge the control is logged in to; fails when it is logged in to none. */
JNIEXPORT jint JNICALL Java_Automation_BDaq_TDaqCtrlBase_getEthdaqEdge(JNIEnv *env, jclass cls,
    jlong h, jint length, jobject sb)
{
    ctrl_t *c = ctrl_of(h);
    if (!c)
        return ErrorHandleNotValid;
    LOCK();
    jchar name[256];
    memcpy(name, c->edge, sizeof name);
    UNLOCK();
    int n = chars_length(name);
    if (n == 0)
        return ErrorFuncNotInited;
    return n >= length ? ErrorBufferTooSmall : sb_append_chars(env, sb, name, n);
}

/* ---- pins: sim.Board ---- */

static void plug(JNIEnv *env, jint number, int present)
{
    if (number < 0 || number >= BOARD_COUNT)
        return;
    board_t *b = &g_boards[number];
    LOCK();
    int changed = b->present != present;
    b->present = present;
    UNLOCK();
    if (changed)
        fire_board(env, b, present ? EvtDeviceReconnected : EvtDeviceRemoved);
}

JNIEXPORT void JNICALL Java_sim_Board_unplug(JNIEnv *env, jclass cls, jint number)
{
    plug(env, number, 0);
}

JNIEXPORT void JNICALL Java_sim_Board_replug(JNIEnv *env, jclass cls, jint number)
{
    plug(env, number, 1);
}
