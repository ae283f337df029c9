/*
 * Resolves a Size2 for the given continuation, returning it directly or after waiting.
 */
package ui.size;

import app.loader.m_2;

public interface SizeResolver {
    Object resolveSize(m_2 continuation);
}
