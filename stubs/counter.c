/*
 * Stand-in for the board maker's driver library and board: the counter part of the two simulated
 * boards (counter features, timer pulse, frequency meter, up/down, absolute and pulse-width
 * channels).
 */
#include "bdaq.h"

#include <stdlib.h>

/* What a control keeps of the counters. */
typedef struct cntr_ctrl {
    int enabled;
} cntr_ctrl_t;

static cntr_ctrl_t *cntr_of(ctrl_t *c)
{
    if (!c->cntr)
        c->cntr = calloc(1, sizeof(cntr_ctrl_t));
    return c->cntr;
}

void cntr_release(JNIEnv *env, ctrl_t *c, int dispose)
{
    LOCK();
    if (c->cntr)
        cntr_of(c)->enabled = 0;
    if (dispose) {
        free(c->cntr);
        c->cntr = NULL;
    }
    UNLOCK();
}

int cntr_running(ctrl_t *c)
{
    return c->cntr && cntr_of(c)->enabled;
}

/* Starts or stops counting on the selected board. */
JNIEXPORT jint JNICALL Java_Automation_BDaq_TCntrCtrlBase_setEnabled(JNIEnv *env, jclass cls, jlong h, jboolean enabled)
{
    ctrl_t *c = NODE(h, K_CTRL, ctrl_t);
    if (!c)
        return ErrorHandleNotValid;
    LOCK();
    int ret = enabled && !c->board ? ErrorFuncNotInited : Success;
    if (ret == Success)
        cntr_of(c)->enabled = enabled;
    UNLOCK();
    return ret;
}
