/*
 * Assisted factory contract that builds a FilterViewModel from a FilterPayload supplied at call
 * time.
 */
package app.filter.ui;

import gb.cydatra.ui.screen.filter.FilterPayload;

public interface FilterFactory {
    FilterViewModel create(FilterPayload payload);
}
