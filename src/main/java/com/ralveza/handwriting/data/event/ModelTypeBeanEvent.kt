/*
 * Carries one ModelTypeBean; the field is var, so holders may replace it.
 */
package com.ralveza.handwriting.data.event

import com.ralveza.handwriting.data.bean.ModelTypeBean

class ModelTypeBeanEvent(var modelTypeBean: ModelTypeBean)
