/*
 * Field-less class; only its type carries meaning to receivers.
 */
package com.ralveza.handwriting.data.event

class UpdateVipDataEvent
