package app.lead.repo

import com.priratec.lead.repo.LeadRepo

// The lead view models' repository: LeadRepo over LeadTodoApi
typealias LeadRepository = LeadRepo
