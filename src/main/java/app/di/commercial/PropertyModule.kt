package app.di.commercial

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Property module - DI registration for property-related screens
 *
 * Uses a repository backed by MobilePropertyApi for data access.
 */
val propertyModule: Module = module(moduleDeclaration = PropertyModuleDefinition)
