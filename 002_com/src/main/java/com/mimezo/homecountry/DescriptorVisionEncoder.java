/*
 * Shared singleton encoder: class loading creates INSTANCE and then runs the static descriptor
 * expression once, nesting h.class four levels deep with markers 1 to 4, before any caller can
 * reach the instance.
 */
package com.mimezo.homecountry;

import com.mimezo.schema.gc;

public final class DescriptorVisionEncoder implements com.mimezo.a9.d {

        public static final DescriptorVisionEncoder INSTANCE = new DescriptorVisionEncoder();

            // Builds the nested field descriptor chain for the encoded type.
            static {
                gc.C(
                    gc.u(h.class,
                        gc.j(gc.u(h.class,
                        gc.j(gc.u(h.class,
                        gc.j(gc.u(h.class, new e(1)), 2)), 3)), 4)));
            }

            /**
             * Both branches throw: a null object reaches throw null after the context cast, and
             * any other object raises ClassCastException.
             */
            @Override
            public final void a(Object objectToEncode, Object context) {

                if (objectToEncode == null) {
                    com.mimezo.a9.e encoderContext = (com.mimezo.a9.e) context;
                    throw null;
                }

                throw new ClassCastException();
            }
        }
