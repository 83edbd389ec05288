/*
 * Stand-in for the board maker's driver library and board: the analog input, analog output and
 * digital I/O part of the two simulated boards.
 */
#include "bdaq.h"

void aio_release(ctrl_t *ctrl, int dispose)
{
}
